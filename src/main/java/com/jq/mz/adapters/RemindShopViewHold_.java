/*
 * Wraps its parent row view so that it can be created from code and still have its child views
 * filled in. Each constructor calls init_, which puts this object's own notifier in place just
 * long enough to register this object as its listener, then restores the earlier one. build
 * creates the instance and calls onFinishInflate. That method inflates adapter_collect_shopitem
 * into this view and fires the notifier, which calls onViewChanged. onViewChanged then looks up
 * ivPorduct and tv_shopname by id and stores them in the inherited fields.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindShopViewHold_
    extends RemindShopViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice: build calls onFinishInflate itself, and the framework calls
     * it again when the view comes from an XML layout.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RemindShopViewHold_(Context context) {
        super(context);
        init_();
    }

    public RemindShopViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate at once because a view built in code never gets that callback from the
     * framework; without it the fields stay null.
     */
    public static RemindShopViewHold build(Context context) {
        RemindShopViewHold_ instance = new RemindShopViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notify call, otherwise the id lookups in
            // onViewChanged would find nothing.
            inflate(getContext(), R.layout.adapter_collect_shopitem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it replaced, so the static registration points at
        // this object's notifier only for this one call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RemindShopViewHold build(Context context, AttributeSet attrs) {
        RemindShopViewHold_ instance = new RemindShopViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPorduct = hasViews.internalFindViewById(R.id.ivPorduct);
        tv_shopname = hasViews.internalFindViewById(R.id.tv_shopname);
    }

}
