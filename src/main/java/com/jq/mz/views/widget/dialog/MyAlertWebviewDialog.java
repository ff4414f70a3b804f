/*
 * An alert whose body is an HTML string shown in a WebView, with a title, a confirm area and an
 * optional cancel area. Views are bound in onCreate on the first show(), so setContent and the
 * other setters must follow show(). The cancel area dismisses until setOnNesitiveListener replaces
 * it. The dialog also closes on outside taps.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class MyAlertWebviewDialog extends AlertDialog {
    private           Context         mContext;
    private           boolean         bothbutton = false;
    public TextView       dialogTitle;
    /**
     * The view with id textView60 must be a WebView in this layout, or the cast in onCreate throws
     * ClassCastException.
     */
    public WebView mWebView;
    public RelativeLayout relaSure;//确认按钮布局
    public RelativeLayout relaCancle;//取消按钮布局
    public TextView       btnLeft;
    public TextView       btnRight;

    public MyAlertWebviewDialog(Context context, boolean bothBtn) {
        super(context, R.style.MyDialogTheme3);
        bothbutton = bothBtn;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webview_alert);

        setCanceledOnTouchOutside(true);

        // 初始化控件
        dialogTitle = (TextView) findViewById(R.id.textView59);
        mWebView = (WebView) findViewById(R.id.textView60);
        relaSure = (RelativeLayout) findViewById(R.id.relaSure);
        relaCancle = (RelativeLayout) findViewById(R.id.relaCancle);
        btnLeft = (TextView) findViewById(R.id.textView61);
        btnRight = (TextView) findViewById(R.id.btnCancel);

        // Only the cancel area is revealed here; no divider is toggled.
        if (bothbutton) {
            // 如果有取消按钮选项，显示取消按钮内容
            this.relaCancle.setVisibility(View.VISIBLE);
        }

        relaCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setTitle(String strTitle) {
        this.dialogTitle.setText(strTitle);
    }

    public void setContent(String html) {
        // A null encoding means the HTML is taken as plain text rather than base64. The charset in
        // the MIME type tells the WebView to read it as UTF-8.
        mWebView.loadData(html, "text/html; charset=UTF-8", null);
    }


    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        this.relaSure.setOnClickListener(onPositiveListener);
    }

    public void setOnNesitiveListener(View.OnClickListener onNesitiveListener) {
        // This replaces the default dismiss listener, so the new listener must call dismiss()
        // itself to close the dialog.
        this.relaCancle.setOnClickListener(onNesitiveListener);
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
        this.btnRight.setTextColor(mContext.getResources().getColor(
                btnRightColor));
    }


    public void setTopTitlColor(int titleYellow) {
        this.dialogTitle.setTextColor(mContext.getResources().getColor(
                titleYellow));
    }


}
