/*
 * Sends one click listener to both the negative button of MyAlertDialog and the dialog's cancel
 * event, so a back-key cancel runs the same code as the button.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * MyAlertDialog whose cancel listener also runs when the dialog is cancelled with back.
 */
public class CancleListenerAlertDialog extends MyAlertDialog {

    public CancleListenerAlertDialog(Context context, boolean bothBtn) {
        super(context, bothBtn);
    }

    public void setCancleListener(final View.OnClickListener listener) {
        setOnNesitiveListener(listener);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel has no clicked view, so relaCancle is passed in its place.
                listener.onClick(relaCancle);
            }
        });
    }
}
