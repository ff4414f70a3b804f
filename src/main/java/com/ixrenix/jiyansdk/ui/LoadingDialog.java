/*
 * Shows a modal loading dialog whose content comes from the loaddialog layout, resolved through
 * DefaultResID. In onCreate it fills that layout from CustomUIConfig: a custom progress view
 * replaces the progress area, otherwise the tip text and animation are customised. Callers use
 * show(Activity) and later destory, which closes the dialog and detaches the static custom views
 * so the next dialog can add them again.
 */
package com.ixrenix.jiyansdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            // A transparent window background means only the loaddialog layout draws, without the
            // default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // content view
        setContentView(DefaultResID.getID(DefaultResID.ResID.R_layout_loaddialog));
        // Neither an outside touch nor the back key closes it, so only code can end the loading
        // state.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // use default progress tip or hide it
        TextView default_progress_tip_view = findViewById(DefaultResID.getID(DefaultResID.ResID.R_id_progress_tip));
        LinearLayout default_progress_animate_view_container = findViewById(DefaultResID.getID(DefaultResID.ResID.R_id_progress_animate_view_container));
        LinearLayout default_progress_view_container = findViewById(DefaultResID.getID(DefaultResID.ResID.R_id_progress_view));
        if (CustomUIConfig.customeProgressView != null) { // use custome progress view
            // The view is held statically and may still sit in an earlier dialog; addView would
            // throw IllegalStateException if it kept a parent.
            if (CustomUIConfig.customeProgressView.getParent() instanceof ViewGroup) {
                ((ViewGroup) CustomUIConfig.customeProgressView.getParent()).removeView(CustomUIConfig.customeProgressView);
            }
            // Clearing the container first makes the custom view its only child.
            default_progress_view_container.removeAllViews();
            default_progress_view_container.addView(CustomUIConfig.customeProgressView);
        } else { // use default progress tip or hide default progress tip
            if (CustomUIConfig.isHiddenProgressTip) {
                // set hide
                default_progress_tip_view.setVisibility(View.GONE);
            }

            // A null or empty tip keeps the layout's default text.
            if (!TextUtils.isEmpty(CustomUIConfig.progressTip)) {
                default_progress_tip_view.setText(CustomUIConfig.progressTip);
            }

            // set custome progress animation
            if (CustomUIConfig.customeProgressAnimateView != null) {
                // Detached for the same reason as the custom progress view before it goes into the
                // animation container.
                if (CustomUIConfig.customeProgressAnimateView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) CustomUIConfig.customeProgressAnimateView.getParent()).removeView(CustomUIConfig.customeProgressAnimateView);
                }
                default_progress_animate_view_container.removeAllViews();
                default_progress_animate_view_container.addView(CustomUIConfig.customeProgressAnimateView);
            }
        }
    }

    /**
     * Closes the dialog, then detaches both static custom views, because the next LoadingDialog
     * adds these same instances again.
     */
    public void destory() {
        hide();
        dismiss();

        // release references to progress view container
        View anim = CustomUIConfig.customeProgressAnimateView;
        if (anim != null) {
            if (anim.getParent() != null && anim.getParent() instanceof ViewGroup) { // must remove otherwise it will affect subequent use
                ((ViewGroup) anim.getParent()).removeView(anim);
            }
        }
        View progress = CustomUIConfig.customeProgressView;
        if (progress != null) {
            if (progress.getParent() != null && progress.getParent() instanceof ViewGroup) { // must remove otherwise it will affect subequent use
                ((ViewGroup) progress.getParent()).removeView(progress);
            }
        }
    }

    /**
     * 展示加载框
     */
    public static LoadingDialog show(Activity activity) {
        // The dialog is bound to the activity's window; onCreate runs during the first show, so
        // CustomUIConfig is read at that moment.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        return dialog;
    }
}
