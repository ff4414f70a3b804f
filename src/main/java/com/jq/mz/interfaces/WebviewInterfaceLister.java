/*
 * Callbacks reporting a bottom height, a scroll offset and touch-interception requests for a view.
 */
package com.jq.mz.interfaces;

import android.view.View;

public interface WebviewInterfaceLister {

    public void setBottomHeight(int height);

    public void scrollY(float y);

    public void requestDisallowInterceptTouch(String currActivity,View view);
}
