/*
 * Subclass of BrandGroupListTimeViewHold that inflates viewhold_brandgrouplist_time into itself
 * and assigns both text views by id. Construction registers the view on its own notifier;
 * onFinishInflate inflates once and lets the notifier run onViewChanged. The build methods call
 * onFinishInflate directly, so the text views are ready for bind when returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandGroupListTimeViewHold_ extends BrandGroupListTimeViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on first inflation, so any later onFinishInflate call skips adding the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrandGroupListTimeViewHold_(Context context) {
        super(context);
        init_();
    }

    public BrandGroupListTimeViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BrandGroupListTimeViewHold build(Context context) {
        BrandGroupListTimeViewHold_ instance = new BrandGroupListTimeViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.viewhold_brandgrouplist_time, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's notifier and the prior static notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No type check: T comes from the caller.
        return (T) findViewById(id);
    }

    public static BrandGroupListTimeViewHold build(Context context, AttributeSet attrs) {
        BrandGroupListTimeViewHold_ instance = new BrandGroupListTimeViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills both fields that bind writes to.
        tvLastTime = (TextView) hasViews.internalFindViewById(R.id.tvLastTime);
        tvTop = (TextView) hasViews.internalFindViewById(R.id.tvTop);
    }

}
