/*
 * Builds a progress view from R.layout.view_progress_dialog using the same OnViewChangedNotifier
 * pattern. The constructor registers this view with its own notifier. The first onFinishInflate
 * inflates the layout into the view and fires the notifier. onViewChanged then binds tvMsg. Code
 * that creates the view directly should go through build, which runs onFinishInflate itself.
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

public final class ProgressDialog_ extends ProgressDialog
        implements HasViews, OnViewChangedListener {

    /**
     * Flipped before inflating, so repeated onFinishInflate calls add the layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProgressDialog_(Context context) {
        super(context);
        init_();
    }

    public ProgressDialog_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProgressDialog build(Context context) {
        ProgressDialog_ instance = new ProgressDialog_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_progress_dialog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier only for the static registration, then puts the previous
     * one back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ProgressDialog build(Context context, AttributeSet attrs) {
        ProgressDialog_ instance = new ProgressDialog_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tvMsg stays null until this runs, so it cannot be used before the first inflation
        // finishes.
        tvMsg = (TextView) hasViews.internalFindViewById(R.id.tvMsg);
    }

}
