/*
 * Shows a bottom-anchored dialog with a title, a WebView of HTML content and a confirm button.
 * onCreate binds the public view fields. setTitle, setContent and setOnPositiveListener write to
 * those views, so they need show() to have run first.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class HtmlDialog extends AlertDialog {

    public WebView txtHtml;
    public TextView txtTitle;
    public Button btnCommit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_html);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        txtTitle=(TextView)findViewById(R.id.txtTitle);
        txtHtml=(WebView)findViewById(R.id.txtHtml);
        btnCommit=(Button)findViewById(R.id.button6);
    }

    /**
     * Overloads AlertDialog's setTitle(CharSequence). Only a call with a String argument lands
     * here and fills txtTitle; a CharSequence call goes to the inherited method.
     */
    public void setTitle(String s){
        txtTitle.setText(s);
    }

    public void setContent(String content){
        // Loads the HTML with about:blank as its base, so relative links resolve against a blank
        // page. Unlike loadData, the content does not need to be URL-encoded first.
        txtHtml.loadDataWithBaseURL("about:blank",content, "text/html", "utf-8",null);
    }

    /**
     * Sets the confirm button's only handler. It does not dismiss the dialog.
     */
    public  void setOnPositiveListener(View.OnClickListener listener){
        btnCommit.setOnClickListener(listener);
    }

    private Context mContext;

    public HtmlDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
    }
    /**
     * Anchors the dialog to the bottom at full width, with the height sized to the content.
     */
    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }
}
