/*
 * Builds an agreement dialog from a fixed layout, with a title, content text, a confirm area and
 * an optional cancel area chosen by the constructor flag. onCreate looks up every view, so each
 * setter works only after show() has run onCreate; before that the fields are null. The cancel
 * area dismisses the dialog until a caller replaces its listener.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class AgreementAlertDialog extends AlertDialog {
    public TextView dialogTitle;
    public RelativeLayout relaSure;
    public TextView txtContent;
    public RelativeLayout relaCancle;
    public TextView btnLeft;
    public TextView btnRight;
    private boolean bothbutton = false;
    private Context mContext;
    private View view;
    public AgreementAlertDialog(Context context, boolean isBoth) {
        super(context, R.style.MyDialogTheme2);
        bothbutton = isBoth;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_agreement);
		dialogTitle= (TextView) findViewById(R.id.textView59);
		txtContent= (TextView) findViewById(R.id.textView60);
		relaSure= (RelativeLayout) findViewById(R.id.relaSure);
		relaCancle= (RelativeLayout) findViewById(R.id.relaCancle);
        btnLeft = (TextView) findViewById(R.id.textView61);
        btnRight = (TextView) findViewById(R.id.btnCancel);
        view =  findViewById(R.id.view_line);
        // With the flag set, the cancel area is made visible; otherwise only the divider line is
        // hidden and the cancel area keeps the visibility the layout gives it.
        if(bothbutton==true){
            relaCancle.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
		relaCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
    }

    public void setTitle(String str) {
        dialogTitle.setText(str);
    }

    public void setContent(String str) {
        txtContent.setText(str);
    }
    /**
     * Applies the value to left and right only; top and bottom padding become zero.
     */
    public void setContentPadding(int padding){
        txtContent.setPadding(padding,0,padding,0);
    }

    //自定义富文本
    public void setContent(Spanned str) {
        txtContent.setText(str);

        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());//可滑动
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        relaSure.setOnClickListener(listener);
    }

    /**
     * Replaces the default dismiss listener, so the dialog stays open unless the given listener
     * dismisses it.
     */
    public void setOnNesitiveListener(View.OnClickListener listener) {
        relaCancle.setOnClickListener(listener);
    }

    public void setLeftText(String str){
        btnLeft.setText(str);
    }
    public void setRightText(String str){
        btnRight.setText(str);
    }
    /**
     * The argument is a color resource id resolved through the constructor's context, not a raw
     * ARGB value.
     */
    public void setLeftColor(int color){
        btnLeft.setTextColor(mContext.getResources().getColor(color));
    }
    public void setRightColor(int color){
        btnRight.setTextColor(mContext.getResources().getColor(color));
    }
    public void setTopTitlColor(int color){
        dialogTitle.setTextColor(mContext.getResources().getColor(color));
    }



}
