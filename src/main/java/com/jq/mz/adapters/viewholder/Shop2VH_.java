/*
 * Builds a ready Shop2VH by inflating R.layout.adapter_shop_2 into itself and setting
 * mRollViewPager, the only field it binds. Construction registers the view with its own notifier.
 * The first onFinishInflate inflates the layout and notifies, which runs onViewChanged. Use a
 * build method when creating the view in code, so that bind finds the pager set.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Shop2VH_
        extends Shop2VH
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onFinishInflate from inflating twice and adding a second pager.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop2VH_(Context context) {
        super(context);
        init_();
    }

    public Shop2VH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Runs onFinishInflate directly, since nothing else does so for a view made in code.
     */
    public static Shop2VH build(Context context) {
        Shop2VH_ instance = new Shop2VH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static, so the old one is restored right after this view
        // registers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Shop2VH build(Context context, AttributeSet attrs) {
        Shop2VH_ instance = new Shop2VH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRollViewPager = ((MyRollPagerView) hasViews.internalFindViewById(R.id.mRollPagerView));
    }

}
