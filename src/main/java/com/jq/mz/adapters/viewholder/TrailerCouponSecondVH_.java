/*
 * Subclass that builds the two-coupon row's views and fills the parent's view fields. Each
 * constructor calls init_ to register this object with its own notifier; the first onFinishInflate
 * inflates adapter_trailer_parentsecond into this layout and fires that notifier, which calls
 * onViewChanged to look up each view by id. The build factories run that sequence, so views from
 * them are ready for bind, while one made with a bare constructor is not until onFinishInflate
 * runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerCouponSecondVH_
    extends TrailerCouponSecondVH
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerCouponSecondVH_(Context context) {
        super(context);
        init_();
    }

    public TrailerCouponSecondVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view created in code is not inflated from XML, so
     * the framework would not call it.
     */
    public static TrailerCouponSecondVH build(Context context) {
        TrailerCouponSecondVH_ instance = new TrailerCouponSecondVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notify call, since onViewChanged finds views only
            // among the inflated children.
            inflate(getContext(), R.layout.adapter_trailer_parentsecond, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it swaps out; registration targets the current
        // notifier, so this one is swapped in, this view registered, and the previous one
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return ((T) findViewById(id));
    }

    public static TrailerCouponSecondVH build(Context context, AttributeSet attrs) {
        TrailerCouponSecondVH_ instance = new TrailerCouponSecondVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSecond1CouponMoney = ((TextView) hasViews.internalFindViewById(R.id.textView84));
        txtSecond1CouponLimit = ((TextView) hasViews.internalFindViewById(R.id.textView85));
        txtSecond1CouponGet = ((TextView) hasViews.internalFindViewById(R.id.textView86));
        txtSecond2CouponMoney = ((TextView) hasViews.internalFindViewById(R.id.textView88));
        txtSecond2CouponGet = ((TextView) hasViews.internalFindViewById(R.id.textView87));
        txtSecond2CouponLimit = ((TextView) hasViews.internalFindViewById(R.id.textView90));
        relaFirst = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaFirst));
        relaSecond = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSecond));
        linearLayoutFirst = ((LinearLayout) hasViews.internalFindViewById(R.id.lineTwoFirst));
        linearLayoutSecond = ((LinearLayout) hasViews.internalFindViewById(R.id.lineSecond));
        relaFirstBg = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaFirstBg));
        relaSecondBg = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSecondBg));
    }

}
