/*
 * Creates a SeeMoreViewHold and wires its views. The constructors register the instance with a
 * private notifier. onFinishInflate inflates view_holder_see_more_layout into it once and fires
 * the notifier, and onViewChanged assigns the text and root fields. The build methods construct
 * the view and run onFinishInflate in one step.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeeMoreViewHold_
        extends SeeMoreViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one run per instance, while super.onFinishInflate is still called every
     * time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SeeMoreViewHold_(Context context) {
        super(context);
        init_();
    }

    public SeeMoreViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SeeMoreViewHold build(Context context) {
        SeeMoreViewHold_ instance = new SeeMoreViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_see_more_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the static notifier makes the registration land in this instance's notifier;
        // the old one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SeeMoreViewHold build(Context context, AttributeSet attrs) {
        SeeMoreViewHold_ instance = new SeeMoreViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_see_more = ((TextView) hasViews.internalFindViewById(R.id.tv_see_more));
        mRoot = ((RelativeLayout) hasViews.internalFindViewById(R.id.mRoot));
        // afterView comes after both lookups because it reads mRoot's layout params.
        afterView();
    }

}
