/*
 * Base for fragments that hold a PullRecyclerView. Once the view is bound, init routes the view's
 * pull callbacks to the abstract onRefresh and onLoadMore and then passes the view to initView.
 * Subclasses call finishLoad when a refresh or load-more request ends.
 */
package com.jq.mz.fragments.base;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Fragment around a pull_recycler_view: pull down refreshes, reaching the end loads more.
 */
@EFragment
public abstract class BasePullRecyclerFragment extends BaseFragment {

    /**
     * Bound by the id pull_recycler_view, so each subclass layout needs a PullRecyclerView with
     * that id.
     */
    @ViewById(R.id.pull_recycler_view)
    protected PullRecyclerView mPullRecyclerView;

    @AfterViews
    protected void init() {
        mPullRecyclerView.setOnPullListener(new PullRecyclerView.OnPullListener() {
            @Override
            public void onRefresh(RecyclerView recyclerView) {
                // Qualified with BasePullRecyclerFragment.this because a bare onRefresh here would
                // call the anonymous listener's own method and recurse.
                BasePullRecyclerFragment.this.onRefresh(recyclerView);
            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                BasePullRecyclerFragment.this.onLoadMore(recyclerView);
            }
        });
        // Runs after the listener is attached, so the subclass receives a view already wired to
        // its callbacks.
        initView(mPullRecyclerView);
    }

    /** Ends the running refresh or load-more; hasMore keeps load-more enabled. */
    protected void finishLoad(boolean hasMore) {
        // Guards calls made before binding or after the view field is gone.
        if (mPullRecyclerView != null) {
            mPullRecyclerView.finishLoad(hasMore);
        }
    }

    protected abstract void initView(PullRecyclerView pullRecyclerView);

    protected abstract void onRefresh(RecyclerView recyclerView);

    protected abstract void onLoadMore(RecyclerView recyclerView);
}
