package com.jq.mz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports when the soft keyboard shows or hides in the activity's window.
 */
public class SoftInputListener {

    private boolean visible;

    public interface SoftInputListenerCallback {
        void onSoftKeyBoardVisible(boolean visible);
    }

    public SoftInputListener(Activity activity, SoftInputListenerCallback callback) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            boolean now = root.getHeight() - r.bottom > root.getHeight() / 4;
            if (now != visible) {
                visible = now;
                callback.onSoftKeyBoardVisible(now);
            }
        });
    }
}
