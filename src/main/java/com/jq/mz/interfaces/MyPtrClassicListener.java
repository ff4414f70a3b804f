/*
 * Declares pull-to-refresh callbacks for the start of refresh and load-more, load completion with
 * an emptiness flag, scroll distance and middle-position state.
 */
package com.jq.mz.interfaces;

public interface MyPtrClassicListener {
    //刷新开始
    void onRefreshBegin();

    //加载更多开始
    void onLoadMoreBegin();

    //加载完成
    void onLoadFinish(boolean isEmpte);

    //滚动多少距离
    void setScrollY(float scrollY);

    //当前停留是否滚动到顶部
    void onMiddlePosition(boolean isMiddle);
}
