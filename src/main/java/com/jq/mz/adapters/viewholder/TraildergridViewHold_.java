/*
 * Subclass of TraildergridViewHold that inflates R.layout.adapter_trailer_grid into itself and
 * assigns its six view fields by id. Construction registers the view with a notifier owned by the
 * instance. The first onFinishInflate inflates the layout and fires that notifier, whose callback
 * onViewChanged fills the fields. build performs both steps, so the returned cell can be bound at
 * once.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TraildergridViewHold_ extends TraildergridViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    /**
     * Holds only this view as its listener, so notifying it binds this instance's fields and no
     * other view's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TraildergridViewHold_(Context context) {
        super(context);
        init_();
    }

    public TraildergridViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TraildergridViewHold build(Context context) {
        TraildergridViewHold_ instance = new TraildergridViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer_grid, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers while the instance's notifier is current, then puts the earlier one back, which
     * keeps the registration scoped to this object.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static TraildergridViewHold build(Context context, AttributeSet attrs) {
        TraildergridViewHold_ instance = new TraildergridViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each lookup searches this view's inflated tree; an id missing from the layout leaves its
     * field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        priductImg = hasViews.internalFindViewById(R.id.priductImg);
        textView96 = hasViews.internalFindViewById(R.id.textView96);
        textView97 = hasViews.internalFindViewById(R.id.textView97);
        mMiddleLineTextView = hasViews.internalFindViewById(R.id.mMiddleLineTextView);
        textView99 = hasViews.internalFindViewById(R.id.textView99);
        imageView44 = hasViews.internalFindViewById(R.id.imageView44);
    }

}
