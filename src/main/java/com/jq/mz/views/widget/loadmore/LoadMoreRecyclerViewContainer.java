/*
 * Watches a RecyclerView and runs the given load-more action when the user scrolls down to its
 * end. The loading flag blocks further requests until loadMoreFinish clears it, and hasMore false
 * stops requests until a later loadMoreFinish(true). Nothing fires until setLoadMoreEnable(true).
 */
package com.jq.mz.views.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RecyclerView and asks for the next page once it is scrolled to its end. One request
 * runs at a time, until loadMoreFinish.
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout {
    /**
     * Starts false, so attach alone never triggers a load.
     */
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(RecyclerView recyclerView, final Runnable onLoadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the end
                // is reached; a list too short to scroll never reports dy > 0, so it never asks
                // for more.
                if (dy > 0 && loadMoreEnable && hasMore && !loading && !rv.canScrollVertically(1)) {
                    // Set before running the action so further scroll events during the request do
                    // not start a second one.
                    loading = true;
                    onLoadMore.run();
                }
            }
        });
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void loadMoreFinish(boolean hasMore) {
        // Must follow every request; otherwise loading stays true and no later request fires.
        loading = false;
        this.hasMore = hasMore;
    }
}
