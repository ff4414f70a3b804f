/*
 * Binds a NumberSelectView. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate inflates R.layout.view_numberselect into it and fires the
 * notifier. onViewChanged then stores the reduce, add and number labels in the parent's fields. No
 * click listeners are wired here; the parent's setters attach them later.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumberSelectView_ extends NumberSelectView
    implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when build has already called onFinishInflate and
     * the framework or a caller calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NumberSelectView_(Context context) {
        super(context);
        init_();
    }

    public NumberSelectView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * For creating the view in code: it runs onFinishInflate directly, since only XML inflation
     * makes the framework call it, and without it every label field would stay null.
     */
    public static NumberSelectView build(Context context) {
        NumberSelectView_ instance = new NumberSelectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_numberselect, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the notifier only for the registration ties this instance to its own notifier
        // and leaves the shared current one as it was for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static NumberSelectView build(Context context, AttributeSet attrs) {
        NumberSelectView_ instance = new NumberSelectView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.reduce = (TextView) hasViews.internalFindViewById(R.id.reduce);
        this.add = (TextView) hasViews.internalFindViewById(R.id.add);
        this.number = (TextView) hasViews.internalFindViewById(R.id.number);
    }

}
