/*
 * Suggests following a live streamer by showing their avatar and nickname, with a close icon and a
 * submit button. All views are bound in onCreate. The three setters therefore only take effect
 * once the dialog has been created, usually after show().
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

public class LiveAttationDialog extends AlertDialog {

    private Context mContext;

    private ImageView iv_cancle;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_submit;

    public LiveAttationDialog(Context context) {
        super(context, R.style.CommonMyDialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_player_attation);
        initView();
    }

    private void initView() {

        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        iv_cancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Does nothing before onCreate. The image is loaded as a circle, with the default user header
     * used as the placeholder.
     */
    public void setHeadPic(String headPic) {
        if (iv_head != null) {
            ImageLoader.loadCircleImage(headPic, iv_head, R.drawable.common_icon_user_header);
        }
    }

    /**
     * Does nothing before onCreate, so the name is lost if it is set too early.
     */
    public void setNickName(String nickName) {
        if (tv_name != null) {
            tv_name.setText(nickName);
        }
    }

    /**
     * A null listener is ignored. tv_submit has no null check, unlike the other setters, so this
     * must run after onCreate.
     */
    public void setSubmitListener(View.OnClickListener listener) {
        if (listener != null) {
            tv_submit.setOnClickListener(listener);
        }
    }

}
