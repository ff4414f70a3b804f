/*
 * Shows an alert-style dialog with a message line, a cancel view that dismisses it and a second
 * view whose click handler the caller supplies.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class NotitleAlertDialog extends AlertDialog {

    public TextView tvContent;
    public TextView tvCancle;
    public TextView tvShowdetail;
    private Context mContext;

    public NotitleAlertDialog(Context context) {
        super(context, R.style.MyDialogTheme2);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notitle_alert);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvCancle = (TextView) findViewById(R.id.tvCancle);
        tvShowdetail = (TextView) findViewById(R.id.tvShowdetail);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The views are only looked up in onCreate, so this and setContent must be called after the
     * dialog is shown; before that the fields are null.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        tvShowdetail.setOnClickListener(listener);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

}
