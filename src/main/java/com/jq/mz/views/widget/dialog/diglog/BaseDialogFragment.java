/*
 * Serves as the base for fragment dialogs: a subclass supplies a layout id, and initData fills the
 * inflated view inside onCreateView before the view is returned. The dialog has no title, cancels
 * on outside touch, has a transparent window background and wraps its content in both directions.
 * selectedCallBack is kept for subclasses to report a choice.
 */
package com.jq.mz.views.widget.dialog.diglog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jq.mz.interfaces.ISelectedCallBack;

public abstract class BaseDialogFragment<T> extends DialogFragment {

    protected ISelectedCallBack<T> selectedCallBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutID(), container, false);
        initData(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to run before the dialog gets its content, which DialogFragment sets
        // in super.onActivityCreated, so these calls come first and setWinSize comes after.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        setWinSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setWinSize(int w, int h) {


        // Sizes can be pixels or the MATCH_PARENT and WRAP_CONTENT constants; nothing happens when
        // the dialog has no window.
        Window win = getDialog().getWindow();
        if (null != win) {
            //一句话干掉所有系统默认效果
            win.setBackgroundDrawable(new ColorDrawable(0));
            win.setLayout(w, h);
        }
    }

    public abstract int getLayoutID();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public abstract void initData(View v);

    /**
     * Returns the raw type for chaining, so T is not kept past this call.
     */
    public BaseDialogFragment setSelectedCallBack(ISelectedCallBack<T> selectedCallBack) {
        this.selectedCallBack = selectedCallBack;
        return this;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "");
    }
}
