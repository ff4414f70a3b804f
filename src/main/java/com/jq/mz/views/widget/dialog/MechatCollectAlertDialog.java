/*
 * Shows a text message with a close icon and a confirm area, using the MyDialogTheme2 style. The
 * close icon always dismisses. The confirm area does only what the caller's listener does, so the
 * caller has to dismiss if needed. Both setters use views found in onCreate, so they must run
 * after the dialog has been created.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class MechatCollectAlertDialog extends AlertDialog {

    private Context mContext;

    private TextView txtContent;
    private RelativeLayout relaSure;

    public MechatCollectAlertDialog(Context context) {
        super(context, R.style.MyDialogTheme2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mechat_collect);

        ImageView iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        txtContent = (TextView) findViewById(R.id.tv_content);
        relaSure = findViewById(R.id.relaSure);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * txtContent is null until onCreate, so calling this earlier throws a NullPointerException.
     */
    public void setContent(String content) {
        txtContent.setText(content);
    }

    /**
     * The dialog does not close after this listener runs unless the listener itself calls dismiss.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        relaSure.setOnClickListener(listener);
    }


}
