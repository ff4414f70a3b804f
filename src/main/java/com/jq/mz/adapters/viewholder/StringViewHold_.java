/*
 * Inflates R.layout.adapter_single_text55 into a StringViewHold and binds its one TextView field.
 * Construction registers the instance with a private notifier. onFinishInflate inflates the layout
 * and fires that notifier, and onViewChanged does the lookup.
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

public final class StringViewHold_ extends StringViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so repeat calls to onFinishInflate go straight to the superclass call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StringViewHold_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view created in code is never inflated from XML;
     * without this call the field stays null.
     */
    public static StringViewHold build(Context context) {
        StringViewHold_ instance = new StringViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_single_text55, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes only to onViewChangedNotifier_; the previous static notifier is put back
     * right after.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public StringViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StringViewHold build(Context context, AttributeSet attrs) {
        StringViewHold_ instance = new StringViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // The layout's txtTuihuo view must be a TextView, or this cast throws.
        tvValue = ((TextView) hasViews.internalFindViewById(R.id.txtTuihuo));
    }

}
