/*
 * Callback through which MineTopHeader hands on its drag progress and refresh state changes
 * unchanged.
 */
package com.jq.mz.views.smartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @description: 我的顶部
 */

public interface MineTopHeaderListener {
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
