/*
 * Concrete subclass that inflates item_faultcode_adpter into this LinearLayout and then sets
 * homeTitle and line so the parent's bind can use them. The constructors only register this object
 * on its own notifier. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged. build runs onFinishInflate at once, so its result is ready to bind.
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

public final class FaultCodeFirstViewHold_ extends FaultCodeFirstViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Makes repeated onFinishInflate calls skip the inflate, so the layout's children are added to
     * this view only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultCodeFirstViewHold_(Context context) {
        super(context);
        init_();
    }

    public FaultCodeFirstViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view made in code gets no such call from the
     * framework, and the fields would otherwise stay null.
     */
    public static FaultCodeFirstViewHold build(Context context) {
        FaultCodeFirstViewHold_ instance = new FaultCodeFirstViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_faultcode_adpter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, so the listener is added to
        // onViewChangedNotifier_. It then restores whichever notifier was current before, so an
        // enclosing one is not lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static FaultCodeFirstViewHold build(Context context, AttributeSet attrs) {
        FaultCodeFirstViewHold_ instance = new FaultCodeFirstViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged straight after inflation, so both fields are set before
        // build returns.
        homeTitle = hasViews.internalFindViewById(R.id.homeTitle);
        line = hasViews.internalFindViewById(R.id.line);
    }

}
