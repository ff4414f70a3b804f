/*
 * Generated subclass that inflates the coupon footer layout into itself and fills the parent's
 * TextView fields. Construction registers the instance with its own notifier; onFinishInflate then
 * inflates once and triggers onViewChanged, which assigns the fields. The static build methods
 * chain construction and onFinishInflate for views created in code, where the framework would not
 * call it.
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

// region generated code

public final class ShopcartBottomCouponView_
        extends ShopcartBottomCouponView
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ShopcartBottomCouponView_(Context context) {
        super(context);
        init_();
    }

    public ShopcartBottomCouponView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopcartBottomCouponView build(Context context) {
        ShopcartBottomCouponView_ instance = new ShopcartBottomCouponView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to one time even if onFinishInflate is called by both build and
        // the framework after XML inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shopcart_bottom, this);
            // Dispatches to onViewChanged, so the fields are assigned before the super call
            // returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier current so the registration below attaches to
        // it, then restores the previous one so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    public static ShopcartBottomCouponView build(Context context, AttributeSet attrs) {
        ShopcartBottomCouponView_ instance = new ShopcartBottomCouponView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup uses the same id as the matching @ViewById in the parent, so bind finds the
        // views here.
        tv_couponmoney = ((TextView) hasViews.internalFindViewById(R.id.tv_couponmoney));
        tv_coupon_type = ((TextView) hasViews.internalFindViewById(R.id.textView44));
        tv_coupon_canusercount = ((TextView) hasViews.internalFindViewById(R.id.textView16));
    }

}
// endregion
