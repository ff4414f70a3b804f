package com.jq.mz.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose scrolling can be turned off (for a list inside a scroll
 * view).
 */
public class CanScrollViewLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CanScrollViewLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
