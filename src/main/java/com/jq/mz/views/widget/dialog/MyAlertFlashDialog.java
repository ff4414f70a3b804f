/*
 * An alert with a title, a scrollable text body, a confirm area and an optional cancel area with a
 * divider, using its own layout and theme. The constructor stores only the context and the cancel
 * flag. onCreate, run on the first show(), binds every view and makes the body scroll right away,
 * so all setters and public fields must be used after show(). Cancel dismisses until
 * setOnNesitiveListener replaces it; confirm does nothing until setOnPositiveListener. Spanned
 * content also makes embedded links tappable.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class MyAlertFlashDialog extends AlertDialog {
    private           Context         mContext;
    private           boolean         bothbutton = false;
    public TextView       dialogTitle;
    public TextView       txtContent;
    public RelativeLayout relaSure;//确认按钮布局
    public RelativeLayout relaCancle;//取消按钮布局
    public TextView       btnLeft;
    public TextView       btnRight;
    private View          view_line;
    private           RelativeLayout    mMaxHeightView;


    public MyAlertFlashDialog(Context context, boolean bothBtn) {
        super(context, R.style.CommonDialogTheme);
        bothbutton = bothBtn;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commo_alert);

        // 初始化控件
        dialogTitle = (TextView) findViewById(R.id.textView59);
        mMaxHeightView = (RelativeLayout) findViewById(R.id.relativeLayout4);
        txtContent = (TextView) findViewById(R.id.textView60);
        relaSure = (RelativeLayout) findViewById(R.id.relaSure);
        relaCancle = (RelativeLayout) findViewById(R.id.relaCancle);
        btnLeft = (TextView) findViewById(R.id.textView61);
        btnRight = (TextView) findViewById(R.id.btnCancel);
        view_line = findViewById(R.id.view_line);
        // 设置ScrollView可以滚动
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // When the flag is true, the cancel area and its divider become visible. Otherwise they
        // keep the layout's visibility.
        if (bothbutton) {
            // 如果有取消按钮选项，显示取消按钮内容
            this.relaCancle.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        relaCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCancleAble(boolean cancle) {
        // Passing false blocks the back key and outside taps alike.
        this.setCancelable(cancle);
    }

    public void setTitle(String strTitle) {
        this.dialogTitle.setText(strTitle);
    }

    public void setContent(String strDefine) {
        this.txtContent.setText(strDefine);
    }

    public void setGravity(int gravity) {
        this.txtContent.setGravity(gravity);
    }

    public void setContentPadding(int height) {
        // The padding is in pixels and applies to the sides only: 16 gives (16, 0, 16, 0).
        this.txtContent.setPadding(height, 0, height, 0);
    }

    public void setContent(Spanned strDefine) {
        // LinkMovementMethod replaces the scrolling method set just before it. Because it extends
        // ScrollingMovementMethod, the text still scrolls while link spans in the Spanned respond
        // to taps.
        this.txtContent.setText(strDefine);
        // 设置ScrollView可以滚动
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 将HTML中可能包含的链接设置为可点击状态
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        this.relaSure.setOnClickListener(onPositiveListener);
    }

    public void setOnNesitiveListener(View.OnClickListener onNesitiveListener) {
        // This replaces the default dismiss listener, so the dialog stays open unless the new
        // listener calls dismiss().
        this.relaCancle.setOnClickListener(onNesitiveListener);
    }

    // 设置内容点击事件
    public void setContentClickListener(View.OnClickListener onContentClickListener) {
        this.txtContent.setOnClickListener(onContentClickListener);
    }

    public void setLeftText(String btnLeftText) {
        this.btnLeft.setText(btnLeftText);
    }

    public void setRightText(String btnRightText) {
        this.btnRight.setText(btnRightText);
    }

    public void setLeftColor(int btnLeftColor) {
        // Takes a color resource id, resolved through the stored context, not a raw color.
        this.btnLeft.setTextColor(mContext.getResources().getColor(
                btnLeftColor));
    }

    public void setRightColor(int btnRightColor) {
        this.btnRight.setTextColor(mContext.getResources().getColor(
                btnRightColor));
    }


    public void setTopTitlColor(int titleYellow) {
        this.dialogTitle.setTextColor(mContext.getResources().getColor(
                titleYellow));
    }


}
