/*
 * Builds a bottom, full-width dialog in code: a bar with a cancel label, a centred title and a
 * confirm label in colorPrimary above a horizontal row. Subclasses add NumberPicker wheels to that
 * row through addWheel. Cancel closes the dialog, while confirm calls the subclass's onSubmit,
 * which decides whether to close. show, dismiss, isShowing and setCancelable act on the one dialog
 * built in the constructor.
 */
package com.jq.mz.wheel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jq.mz.R;

/**
 * Bottom sheet with a cancel / title / confirm bar above a row of wheels (NumberPickers).
 */
abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final TextView tvTitle;

    BasePickerView(Context context) {
        this.context = context;
        // Bar padding of 15 dp in px; a density of 3.0 gives 45 px.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText("取消", pad);
        tvTitle = barText("", pad);
        tvTitle.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", pad);
        submit.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title fill all space between the two labels.
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        wheels = new LinearLayout(context);
        root.addView(wheels);
        // The dialog is built at once, so constructing a picker needs a Context that can host a
        // dialog.
        dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height makes it a sheet along the lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss here; each subclass chooses in onSubmit.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Adds a wheel taking an equal share of the width. */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        // Keeps focus away from the wheel's inner text field, so the wheel is scrolled rather than
        // typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1: three wheels each take a third, and a GONE wheel gives its share
        // to the others.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Confirm was tapped. */
    protected abstract void onSubmit();

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        // Applies to both the back key and outside taps.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
