/*
 * Declares a pair of callbacks: one passes a URL with a layout view, and the other passes only a
 * layout view.
 */
package com.jq.mz.interfaces;

import android.view.View;

public interface NeedSlidingAroundListener {
    void needSlidingAroundListener(String url,View viewLayout);
    void hideWebview(View viewLayout);
}
