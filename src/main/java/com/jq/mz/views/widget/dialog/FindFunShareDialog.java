/*
 * Shows a bottom share sheet with rows for WeChat, WeChat moments, copy, delete and save picture,
 * plus a cancel label. initView binds all of these, and only cancel gets a default handler, which
 * dismisses the dialog. Callers attach a listener to each row, hide or show rows with the show*
 * methods, and can set a title with setPopTitle. Every one of these uses views bound in initView,
 * so they must run after show() has created the dialog. No row listener closes the sheet by
 * itself.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.jq.mz.R;

public class FindFunShareDialog extends Dialog {
    private Context mContext;
    private RelativeLayout relaWeichat;
    private RelativeLayout relaWeichatFriend;
    private RelativeLayout relaCopy;
    private RelativeLayout relaDelete;
    private RelativeLayout relaSaveLocalPic;
    private TextView txtPopTitle;

    private TextView cancleShare;

    public FindFunShareDialog(Context context) {
        super(context,R.style.MyDialogTheme);
        this.mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_find_fun_sharecustom);
        setViewLocation();
        setCanceledOnTouchOutside(true);

        initView();
    }
    private void initView(){
        relaWeichat= (RelativeLayout) findViewById(R.id.relaWeichat);
        relaWeichatFriend= (RelativeLayout) findViewById(R.id.relaWeichatFriend);
        relaDelete= (RelativeLayout) findViewById(R.id.relaDelete);
        relaCopy= (RelativeLayout) findViewById(R.id.relaCopy);
        relaSaveLocalPic= (RelativeLayout) findViewById(R.id.relaSaveLocalPic);
        cancleShare= (TextView) findViewById(R.id.cancleShare);
        cancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title view is textView30. setPopTitle writes into it.
        txtPopTitle=(TextView)findViewById(R.id.textView30);
    }

    public void setOnWechatClickListener(View.OnClickListener listener){
        relaWeichat.setOnClickListener(listener);
    }


    public void setOnWechatMomentsClickListener(View.OnClickListener listener){
        relaWeichatFriend.setOnClickListener(listener);
    }

    /**
     * Replaces the default dismiss handler instead of adding to it, so the new listener must call
     * dismiss itself for cancel to still close the sheet.
     */
    public void setOnCancelClickListener(View.OnClickListener listener){
        cancleShare.setOnClickListener(listener);
    }

    public void setOnCopyClickListener(View.OnClickListener listener){
        relaCopy.setOnClickListener(listener);
    }
    public void setOnDeleteClickListener(View.OnClickListener listener){
        relaDelete.setOnClickListener(listener);
    }
    public void setOnSaveLocalPictureClickListener(View.OnClickListener listener){
        relaSaveLocalPic.setOnClickListener(listener);
    }
    /**
     * GONE takes the row out of the layout, so the rows below move up with no gap. The other show*
     * methods follow the same visible-or-gone rule.
     */
    public void showCopy(boolean show){
        if(show)
            relaCopy.setVisibility(View.VISIBLE);
        else
            relaCopy.setVisibility(View.GONE);
    }
    public void showWeichatFriend(boolean show){
        if(show){
            relaWeichatFriend.setVisibility(View.VISIBLE);
        }else{
            relaWeichatFriend.setVisibility(View.GONE);
        }
    }
    public void showWeichat(boolean show){
        if(show){
            relaWeichat.setVisibility(View.VISIBLE);
        }else{
            relaWeichat.setVisibility(View.GONE);
        }
    }

    public void showDelete(boolean show){
        if(show){
            relaDelete.setVisibility(View.VISIBLE);
        }else{
            relaDelete.setVisibility(View.GONE);
        }
    }
    public void showSaveLocalPicture(boolean show){
        if(show){
            relaSaveLocalPic.setVisibility(View.VISIBLE);
        }else{
            relaSaveLocalPic.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the sheet to the bottom at full width, with the height sized to its rows.
     */
    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * 设置弹窗标题
     * @param title
     */
    public  void setPopTitle(String title){
        // A null or empty title leaves the existing text in place. Anything else is parsed as
        // HTML, so "<b>Share</b>" shows a bold "Share".
        if(!TextUtils.isEmpty(title)){
            txtPopTitle.setText(Html.fromHtml(title));
        }
    }
}
