/*
 * Asks the user what to do when no address is set, offering a cancel row and a settings row. The
 * cancel row dismisses the dialog. The settings row's action comes from setOnPositiveListener,
 * which needs onCreate to have bound relaSetting first.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class EmptyAddressDialog extends AlertDialog {
    public EmptyAddressDialog(Context context) {
        super(context,R.style.MyDialogTheme2);
    }
    /**
     * Public and bound only in onCreate, so this field and relaSetting stay null until the dialog
     * has been shown.
     */
    public RelativeLayout relaCancle;

    public RelativeLayout relaSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_empty_address);
        relaCancle=(RelativeLayout)findViewById(R.id.relaCancle);
        relaSetting=(RelativeLayout)findViewById(R.id.relaSetting);

        relaCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the settings row's only click handler. It does not dismiss the dialog.
     */
    public  void setOnPositiveListener(View.OnClickListener listener){
        relaSetting.setOnClickListener(listener);
    }
}
