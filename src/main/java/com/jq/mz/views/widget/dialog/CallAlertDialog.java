/*
 * Shows a call-confirmation alert with a title, main and secondary text, a confirm area and an
 * optional cancel area that dismisses by default. Views are looked up in onCreate, so every setter
 * needs show() to have run first. Title setters adjust typeface, icons, size and color. The
 * setLeft* methods write to btnRight (id btnCancel), and the setRight* methods write to btnLeft
 * (id textView61).
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class CallAlertDialog extends AlertDialog {
	public TextView dialogTitle;
	public RelativeLayout relaSure;
	public TextView txtContent;
    public TextView txtSubContent;
	public RelativeLayout relaCancle;
    public TextView btnLeft;
    public TextView btnRight;
    private boolean bothbutton = false;
    private Context mContext;
    public CallAlertDialog(Context context, boolean isBoth) {
	 	super(context,R.style.MyDialogTheme2);
	 	bothbutton = isBoth;
	 	mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_alert_call);
		dialogTitle= findViewById(R.id.textView59);
		txtContent= findViewById(R.id.textView60);
		txtSubContent= findViewById(R.id.textView66);
		relaSure= findViewById(R.id.relaSure);
		relaCancle= findViewById(R.id.relaCancle);
        btnLeft =  findViewById(R.id.textView61);
        btnRight =  findViewById(R.id.btnCancel);
        // Only a true flag changes visibility; with false, the cancel area keeps the layout's own
        // visibility.
        if(bothbutton==true){
        	relaCancle.setVisibility(View.VISIBLE);
		}
		relaCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public void setTitle(String str){
		dialogTitle.setText(str);
	}
	
	/**
	 * type is a Typeface style such as Typeface.BOLD; the family is always sans serif.
	 */
	public void setTitleStyle(int type){
		dialogTitle.setTypeface(Typeface.SANS_SERIF,type);
	}
	
	/**
	 * setCompoundDrawables draws each drawable at its own bounds, so callers must set bounds
	 * first; a null leaves that side empty. The padding is in pixels.
	 */
	public void setTitleDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom, int padding){
		dialogTitle.setCompoundDrawables(left, top, right, bottom);
		dialogTitle.setCompoundDrawablePadding(padding);
	}
	
	/**
	 * size is in sp. The title is held to one line, and its layout params switch to wrap content
	 * so the view shrinks to fit the text.
	 */
	public void setTitleTextSize(int size){
		dialogTitle.setMaxLines(1);
		dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		ViewGroup.LayoutParams params = dialogTitle.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogTitle.setLayoutParams(params);
	}
	
	public void setContent(String str){
		txtContent.setText(str);
	}
	public void setSubContent(String str){
		txtSubContent.setText(str);
	}

	//自定义富文本
	public void setContent(Spanned str){
		txtContent.setText(str);

		txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());//可滑动
	}
	
	public void setOnPositiveListener(View.OnClickListener listener){
		relaSure.setOnClickListener(listener);
	}

    /**
     * Writes to btnRight, while setRightText below writes to btnLeft; the color setters follow the
     * same pairing.
     */
    public void setLeftText(String str){
        btnRight.setText(str);
    }  public void setRightText(String str){
        btnLeft.setText(str);
    }
	/**
	 * color is a resource id resolved through the constructor's context.
	 */
	public void setLeftColor(int color){
		btnRight.setTextColor(mContext.getResources().getColor(color));
	}  public void setRightColor(int color){
		btnLeft.setTextColor(mContext.getResources().getColor(color));
	}  public void setTopTitlColor(int color){
		dialogTitle.setTextColor(mContext.getResources().getColor(color));
	}

}
