package com.jq.mz.views.autorefresh;

/**
 * Follows the pull header: its current offset (px) and the last move's step.
 */
public interface MyPtrHeaderListener {
    void onUIPositionChange(int position, float offsetY);
}
