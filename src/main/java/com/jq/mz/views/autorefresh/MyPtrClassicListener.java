package com.jq.mz.views.autorefresh;

/**
 * PtrClassic封装的自定义监听者
 */
public interface MyPtrClassicListener {
    /**刷新*/
    void onRefreshBegin();
    /**加载更多*/
    void onLoadMoreBegin();
    /**滚动 y*/
    void setScrollY(float f);
}
