/*
 * Shows a share prompt for a live player: a text line set through setWordCodeDesc, a close icon
 * that dismisses, and a submit button whose action the caller provides. The views exist only after
 * onCreate, so the setters are meant to be called after the dialog is shown.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class LivePlayerShareDialog extends AlertDialog {

    private Context mContext;

    private ImageView iv_cancle;
    private TextView tv_content;
    private TextView tv_submit;


    public LivePlayerShareDialog(Context context) {
        super(context, R.style.CommonMyDialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_player_share);
        initView();
    }

    private void initView() {

        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        iv_cancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * A null listener is ignored. tv_submit is used without a null check, so this needs onCreate
     * to have run.
     */
    public void setSubmitListener(View.OnClickListener listener) {
        if (listener != null) {
            tv_submit.setOnClickListener(listener);
        }
    }

    /**
     * This is silently skipped before onCreate, so the text is not kept for later.
     */
    public void setWordCodeDesc(String wordCodeDesc) {
        if (tv_content != null) {
            tv_content.setText(wordCodeDesc);
        }
    }
}
