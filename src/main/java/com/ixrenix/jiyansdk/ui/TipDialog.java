/*
 * Shows simple modal alerts: showError with an error title and showInfo with an info title, each
 * with one confirm button. Both run the caller's optional listener from the confirm button's
 * handler and from the dismiss handler. Pressing confirm closes the dialog, which also fires the
 * dismiss handler, so the listener is reached from both paths.
 */
package com.ixrenix.jiyansdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TipDialog {

    public interface OnClickListener {
        void onClick();
    }

    /**
     * The listener may be null, and both handlers check for that before calling it.
     */
    public static void showError(Activity activity, String error, final OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("错误");
        builder.setMessage(error);
        //设置确定按钮，并添加事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // The dialog closes here, which also triggers the OnDismissListener below.
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        // Runs on every close, including a back press, so the listener also fires when the button
        // was not used.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        // Creates the AlertDialog and shows it in one step; no reference is returned.
        builder.show();
    }

    /**
     * Same flow as showError; only the title differs.
     */
    public static void showInfo(Activity activity, String info, final OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("信息");
        builder.setMessage(info);
        //设置确定按钮，并添加事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        builder.show();
    }
}
