/*
 * Attaches a zero-width, full-height PopupWindow in adjust-resize mode to the activity, so the
 * system shrinks the popup's window when the soft keyboard opens. On each global layout of the
 * popup view, the keyboard height is recomputed as the screen height minus the bottom of the
 * visible frame and passed to the observer with the orientation. start does nothing until the
 * content view has a window token, so it needs calling once the window is attached. close clears
 * the observer before dismissing, so no more heights are delivered.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible full-height popup that resizes with it, without
 * touching the activity's own layout.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightObserver observer;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleOnGlobalLayout);
    }

    /** Shows the popup once the activity's window is attached. */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: a 2000px screen with a visible bottom of 1200 reports 800; a bottom at or
        // beyond the screen height reports 0.
        int keyboardHeight = Math.max(screenHeight - rect.bottom, 0);
        if (observer != null) {
            observer.onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
        }
    }
}
