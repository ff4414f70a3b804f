/*
 * Combines a PtrFrameLayout pull-to-refresh, a RecyclerView and a LoadMoreRecyclerViewContainer
 * from view_pull_recyclerview, and forwards refresh and load-more to one OnPullListener.
 * AndroidAnnotations inflates the layout, injects the three views and then calls init, which wires
 * the refresh handler and the load-more trigger. Both features stay off until enableRefresh and
 * enableLoadMore turn them on, and the caller ends either one with finishLoad.
 */
package com.jq.mz.views.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.loadmore.LoadMoreRecyclerViewContainer;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * RecyclerView with pull-down refresh and load-more at the end, reported to an OnPullListener.
 */
@EViewGroup(R.layout.view_pull_recyclerview)
public class PullRecyclerView extends FrameLayout {
    /**
     * Injected by AndroidAnnotations, so these fields stay non-private and are null until the
     * views are bound.
     */
    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @ViewById(R.id.ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    @ViewById(R.id.load_more_container)
    LoadMoreRecyclerViewContainer mLoadMoreContainer;

    /**
     * Starts false, so pull-to-refresh is refused until enableRefresh(true).
     */
    private boolean refreshEnable;
    private OnPullListener onPullListener;

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void init() {
        // A header from the layout is kept; otherwise the classic default header is added and
        // registered as a UI handler so it follows the pull states.
        if (mPtrFrameLayout.getHeaderView() == null) {
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);
        }
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when enabled and with the list at its top, so pulling
                // down mid-list scrolls instead.
                return refreshEnable && !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no listener the refresh still starts and stays open until finishLoad.
                if (onPullListener != null) {
                    onPullListener.onRefresh(mRecyclerView);
                }
            }
        });
        // The container fires this at the list's end and blocks repeats until finishLoad.
        mLoadMoreContainer.attach(mRecyclerView, new Runnable() {
            @Override
            public void run() {
                if (onPullListener != null) {
                    onPullListener.onLoadMore(mRecyclerView);
                }
            }
        });
    }

    public void setOnPullListener(OnPullListener onPullListener) {
        this.onPullListener = onPullListener;
    }

    public void enableRefresh(boolean enable) {
        refreshEnable = enable;
    }

    public void enableLoadMore(boolean enable) {
        mLoadMoreContainer.setLoadMoreEnable(enable);
    }

    /** Ends a running refresh or load-more; hasMore false stops further load-more. */
    public void finishLoad(boolean hasMore) {
        // Both are always closed: ending a refresh with hasMore false also stops load-more until a
        // later finishLoad(true).
        mPtrFrameLayout.refreshComplete();
        mLoadMoreContainer.loadMoreFinish(hasMore);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public interface OnPullListener {
        void onRefresh(RecyclerView recyclerView);

        void onLoadMore(RecyclerView recyclerView);
    }
}
