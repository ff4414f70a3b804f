/*
 * Shows a closable popup whose body is an HTML string rendered in a WebView. The close image, the
 * back key or a tap outside all dismiss it. The WebView is looked up in onCreate, which runs on
 * the first show(), so setContent only works after show(). Before that, txtHtml is still null.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class MemberShareProfitDialog extends AlertDialog {

    private WebView txtHtml;

    public MemberShareProfitDialog(Context context) {
        super(context, R.style.MyDialogTheme3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_alert_member_share_profit);

        ImageView imgClose = (ImageView)findViewById(R.id.myImageView);
        txtHtml = (WebView)findViewById(R.id.txtHtml);
        txtHtml.setVerticalScrollBarEnabled(false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setContent(String content){
        // Relative links in the HTML resolve against about:blank. The text is read as UTF-8 HTML.
        txtHtml.loadDataWithBaseURL ("about:blank",content, "text/html", "utf-8",null);
    }
}
