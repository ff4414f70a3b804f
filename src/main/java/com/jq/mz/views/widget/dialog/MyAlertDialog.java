package com.jq.mz.views.widget.dialog;

import android.content.Context;

/**
 * The app's common two-button alert (dialog_commo_alert). Setters work after show().
 */
public class MyAlertDialog extends MyAlertFlashDialog {

    public MyAlertDialog(Context context, boolean bothBtn) {
        super(context, bothBtn);
    }

    /** Caps the content height in px; longer content scrolls. */
    public void setMaxHeight(int height) {
        txtContent.setMaxHeight(height);
    }
}
