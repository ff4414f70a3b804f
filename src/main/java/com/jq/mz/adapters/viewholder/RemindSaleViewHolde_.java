/*
 * Builds a RemindSaleViewHolde with its content in place. The constructors register the instance
 * for view callbacks. onFinishInflate inflates adapter_home_view_bottom_new into the view once and
 * fires the notifier. onViewChanged then fills the two images, the time label and the inner
 * RecyclerView, and calls afterView. Create instances through a build method, which runs the
 * inflation step itself.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindSaleViewHolde_
        extends RemindSaleViewHolde
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once, even if both build and the layout
     * inflater call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RemindSaleViewHolde_(Context context) {
        super(context);
        init_();
    }

    public RemindSaleViewHolde_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RemindSaleViewHolde build(Context context) {
        RemindSaleViewHolde_ instance = new RemindSaleViewHolde_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_bottom_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register the listener, then
        // restores the previous one so any outer notifier keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RemindSaleViewHolde build(Context context, AttributeSet attrs) {
        RemindSaleViewHolde_ instance = new RemindSaleViewHolde_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type, so a view of another type under that
        // id throws ClassCastException here.
        img_entrypic = ((ImageView) hasViews.internalFindViewById(R.id.img_entrypic));
        img_collect = ((ImageView) hasViews.internalFindViewById(R.id.img_collect));
        tv_lasttime = ((TextView) hasViews.internalFindViewById(R.id.tv_lasttime));
        mHoRecyclerVIew = ((RecyclerView) hasViews.internalFindViewById(R.id.mHoRecyclerVIew));
        afterView();
    }

}
