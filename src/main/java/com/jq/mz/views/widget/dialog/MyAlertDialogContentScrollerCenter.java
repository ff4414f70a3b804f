/*
 * An alert with a title, a text body, a confirm area and an optional cancel area. The cancel area
 * and a vertical divider are revealed only when the constructor flag is true. Views are bound in
 * onCreate on the first show(), so setters and public fields are null before that. The cancel area
 * always dismisses. The confirm area does nothing until setOnPositiveListener supplies a listener.
 * The dialog also closes on taps outside it.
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

public class MyAlertDialogContentScrollerCenter extends AlertDialog {
    private           Context         mContext;
    private           boolean         bothbutton = false;
    public TextView       dialogTitle;
    public TextView       txtContent;
    public RelativeLayout relaSure;//确认按钮布局
    public RelativeLayout relaCancle;//取消按钮布局
    public TextView       btnLeft;
    public TextView       btnRight;
    public View viewVerLine;

    public MyAlertDialogContentScrollerCenter(Context context, boolean bothBtn) {
        super(context, R.style.MyDialogTheme2);
        bothbutton = bothBtn;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_scroller_cententcenter);
        // Outside taps close the dialog only while it is also cancelable, which is the Dialog
        // default.
        setCanceledOnTouchOutside(true);
        // 初始化控件
        dialogTitle = (TextView) findViewById(R.id.textView59);
        txtContent = (TextView) findViewById(R.id.textView60);
        relaSure = (RelativeLayout) findViewById(R.id.relaSure);
        relaCancle = (RelativeLayout) findViewById(R.id.relaCancle);
        btnLeft = (TextView) findViewById(R.id.textView61);
        btnRight = (TextView) findViewById(R.id.btnCancel);
        viewVerLine = findViewById(R.id.view_ver_line);

        if (bothbutton) {
            // 如果有取消按钮选项，显示取消按钮内容
            this.relaCancle.setVisibility(View.VISIBLE);
            viewVerLine.setVisibility(View.VISIBLE);
        }

        relaCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A String argument lands here. A CharSequence argument calls AlertDialog.setTitle instead and
     * never touches dialogTitle.
     */
    public void setTitle(String strTitle) {
        this.dialogTitle.setText(strTitle);
    }

    public void setContent(String strDefine) {
        this.txtContent.setText(strDefine);
    }

    /**
     * Once installed, the scrolling movement method stays for later setContent calls of either
     * kind, because nothing resets it.
     */
    public void setContent(Spanned strDefine) {
        this.txtContent.setText(strDefine);

        // 设置ScrollView可以滚动
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        this.relaSure.setOnClickListener(onPositiveListener);
    }

    public void setLeftText(String btnLeftText) {
        this.btnLeft.setText(btnLeftText);
    }

    public void setRightText(String btnRightText) {
        this.btnRight.setText(btnRightText);
    }

    public void setLeftColor(int btnLeftColor) {
        this.btnLeft.setTextColor(mContext.getResources().getColor(
                btnLeftColor));
    }

    public void setRightColor(int btnRightColor) {
        // The color resource id is resolved through the constructor's context.
        this.btnRight.setTextColor(mContext.getResources().getColor(
                btnRightColor));
    }


    public void setTopTitlColor(int titleYellow) {
        this.dialogTitle.setTextColor(mContext.getResources().getColor(
                titleYellow));
    }


}
