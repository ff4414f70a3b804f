/*
 * Shows an alert with a message, a cancel button and a "show detail" button. The views are bound
 * in onCreate, so setContent and setOnPositiveListener work only after the dialog has been
 * created, e.g. after show(). Cancel always dismisses, while the detail button does whatever
 * listener the caller sets.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class ProductDetailShareAlertDialog extends AlertDialog {

    /**
     * Public so callers can reach the views directly; they stay null until onCreate runs.
     */
    public TextView tvContent, tvCancle,tvShowdetail;
    private Context mContext;


    public ProductDetailShareAlertDialog(Context context) {
        super(context, R.style.MyDialogTheme2);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_detail_share_alert);
        tvContent = findViewById(R.id.tvContent);
        tvCancle = findViewById(R.id.tvCancle);
        tvShowdetail = findViewById(R.id.tvShowdetail);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailShareAlertDialog.this.dismiss();
            }
        });
    }

    public void setOnPositiveListener(View.OnClickListener onClickListener) {
        // The caller's listener replaces any earlier one, and the dialog is not dismissed unless
        // the listener does so.
        tvShowdetail.setOnClickListener(onClickListener);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
