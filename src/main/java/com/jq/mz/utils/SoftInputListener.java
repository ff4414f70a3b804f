/*
 * Turns the show and hide events of SoftKeyBoardListener into one boolean callback and drops the
 * height. No reference to that listener is kept; it stays alive through the layout listener it
 * registers on the decor view.
 */
package com.jq.mz.utils;

import android.app.Activity;

/**
 * Reports when the soft keyboard shows or hides in the activity's window.
 */
public class SoftInputListener {

    public interface SoftInputListenerCallback {
        void onSoftKeyBoardVisible(boolean visible);
    }

    public SoftInputListener(Activity activity, SoftInputListenerCallback callback) {
        new SoftKeyBoardListener(activity).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                callback.onSoftKeyBoardVisible(true);
            }

            @Override
            public void keyBoardHide(int height) {
                callback.onSoftKeyBoardVisible(false);
            }
        });
    }
}
