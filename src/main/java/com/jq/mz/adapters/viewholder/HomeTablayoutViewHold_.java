/*
 * Gives the tab a ready view tree. The constructors register for view-change callbacks, and build
 * or onFinishInflate inflates the tab layout once. onViewChanged then fills in the tab text view.
 * bind depends on that field, so tabs should be created through build.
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

public final class HomeTablayoutViewHold_ extends HomeTablayoutViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time when the framework also calls
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeTablayoutViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeTablayoutViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeTablayoutViewHold build(Context context) {
        HomeTablayoutViewHold_ instance = new HomeTablayoutViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_tablayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is replaced only around the registration call and then put back. This ties
        // the listener to this view's notifier and not to an outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller assigns to must match the view at that id, or a
        // ClassCastException follows.
        return ((T) findViewById(id));
    }

    public static HomeTablayoutViewHold build(Context context, AttributeSet attrs) {
        HomeTablayoutViewHold_ instance = new HomeTablayoutViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_tab = ((TextView) hasViews.internalFindViewById(R.id.tv_tab));
    }

}
