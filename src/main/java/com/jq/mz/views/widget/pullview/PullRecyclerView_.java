/*
 * A generated subclass of PullRecyclerView that inflates view_pull_recyclerview into itself once,
 * binds the recycler view, ptr frame and load-more container fields, then calls init(). During
 * construction, init_ registers this view on its own OnViewChangedNotifier. onFinishInflate
 * inflates the layout and fires that notifier, which calls onViewChanged to do the binding.
 */
package com.jq.mz.views.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.loadmore.LoadMoreRecyclerViewContainer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PullRecyclerView_ extends PullRecyclerView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PullRecyclerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * For creation from code: onFinishInflate is called by hand, because the framework only calls
     * it after XML inflation.
     */
    public static PullRecyclerView build(Context context, AttributeSet attrs) {
        PullRecyclerView_ view = new PullRecyclerView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and bound twice if onFinishInflate runs
        // more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_pull_recyclerview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration lands on it, then restores the
        // previous one so other registrations stay on their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the superclass fields from the inflated layout, so init() runs only after all
        // three are set; an id missing from the layout leaves its field null.
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        mPtrFrameLayout = (PtrFrameLayout) hasViews.internalFindViewById(R.id.ptr_frame);
        mLoadMoreContainer = (LoadMoreRecyclerViewContainer) hasViews.internalFindViewById(R.id.load_more_container);
        init();
    }

}
