// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served here): the layout as its listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setHeaderTriggerRate(float rate);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
