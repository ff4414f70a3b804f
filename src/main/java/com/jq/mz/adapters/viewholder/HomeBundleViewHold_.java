/*
 * Inflates the bundle layout into itself and assigns rollPagerView from it. The constructors
 * register this object with its own OnViewChangedNotifier. onFinishInflate inflates once and
 * notifies, and onViewChanged does the lookup by id. The build methods construct the view and call
 * onFinishInflate directly, so a view created in code is ready to use.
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

public final class HomeBundleViewHold_
    extends HomeBundleViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is reached both through build and through
     * the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeBundleViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeBundleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeBundleViewHold build(Context context) {
        HomeBundleViewHold_ instance = new HomeBundleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_viewhold_home_bundle, this);
            // Leads to onViewChanged on this instance, which assigns the field from the views just
            // inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The registration goes to this instance's notifier because it is the current one during
        // this call. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeBundleViewHold build(Context context, AttributeSet attrs) {
        HomeBundleViewHold_ instance = new HomeBundleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes the roll_view_pager view is a MyRollPagerView; any other type fails
        // here with a ClassCastException.
        rollPagerView = ((MyRollPagerView) hasViews.internalFindViewById(R.id.roll_view_pager));
    }

}
