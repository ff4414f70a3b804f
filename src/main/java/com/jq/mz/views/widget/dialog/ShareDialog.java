/*
 * Presents a bottom-anchored share sheet with two WeChat targets, a cancel button and a title.
 * onCreate inflates the layout, positions the window and then binds the views. The public setters
 * only work after that, since the views they touch are null before the dialog is shown.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.jq.mz.R;

public class ShareDialog extends Dialog {

    private RelativeLayout relaWeichat, relaWeichatFriend;
    private TextView cancleShare, txtPopTitle;

    private Context mContext;


    public ShareDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sharecustom);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        relaWeichat = findViewById(R.id.relaWeichat);
        relaWeichatFriend = findViewById(R.id.relaWeichatFriend);
        cancleShare = findViewById(R.id.cancleShare);
        // This is the default cancel behaviour. setOnCancelClickListener replaces this listener,
        // and after that the dialog dismisses only if the new listener does so.
        cancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title view is found by its layout id textView30 and is changed only through
        // setPopTitle.
        txtPopTitle = findViewById(R.id.textView30);
    }

    public void setOnWechatClickListener(View.OnClickListener listener) {
        relaWeichat.setOnClickListener(listener);
    }

    public void setOnWechatMomentsClickListener(View.OnClickListener listener) {
        relaWeichatFriend.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancleShare.setOnClickListener(listener);
    }

    private void setViewLocation() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * A null or empty title leaves the current text in place. Any other string is parsed as HTML,
     * so tags such as <b> render as styling.
     */
    public void setPopTitle(String popTitle) {
        if (!TextUtils.isEmpty(popTitle)) {
            txtPopTitle.setText(Html.fromHtml(popTitle));
        }
    }
}
