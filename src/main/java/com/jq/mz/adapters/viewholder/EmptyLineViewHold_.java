/*
 * Builds EmptyLineViewHold views that inflate R.layout.nomal_empty_line_layout into themselves.
 * The constructors register the instance with its own notifier. onFinishInflate inflates the
 * layout once and fires that notifier, and onViewChanged then calls afterView. The build methods
 * make the onFinishInflate call for instances created in code.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyLineViewHold_
        extends EmptyLineViewHold
        implements HasViews, OnViewChangedListener {
    /**
     * Set on the first inflation, so a later onFinishInflate call only runs the superclass method.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyLineViewHold_(Context context) {
        super(context);
        init_();
    }

    public EmptyLineViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EmptyLineViewHold build(Context context) {
        EmptyLineViewHold_ instance = new EmptyLineViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.nomal_empty_line_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view as the listener of its own notifier by swapping that notifier in as
        // the static current one, then putting the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static EmptyLineViewHold build(Context context, AttributeSet attrs) {
        EmptyLineViewHold_ instance = new EmptyLineViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // There are no view fields to look up, so binding consists only of the afterView call.
        afterView();
    }
}
