/*
 * Shows a modal progress dialog built from view_progress_dialog with the MyDialogTheme5 style. The
 * message given at construction fills tvMsg in onCreate, and a null or empty message hides tvMsg.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

/**
 * Modal loading indicator with an optional message (view_progress_dialog).
 */
public class ILoadingDialog1 extends Dialog {
    private final String message;

    public ILoadingDialog1(Context context, String message) {
        super(context, R.style.MyDialogTheme5);
        this.message = message;
        // Only outside taps are blocked; the back key still cancels unless the caller also calls
        // setCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_progress_dialog);
        TextView tvMsg = findViewById(R.id.tvMsg);
        if (TextUtils.isEmpty(message)) {
            // GONE rather than INVISIBLE, so the layout takes no space for the missing text.
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
        }
    }
}
