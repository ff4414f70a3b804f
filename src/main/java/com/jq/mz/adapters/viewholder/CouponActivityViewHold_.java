/*
 * Sets up a CouponActivityViewHold row from the adapter_coupon_shoppingcar layout. Either build()
 * or the framework calls onFinishInflate, which inflates the layout into this view and fires the
 * per-instance notifier. The notifier then calls onViewChanged, which looks up each child and
 * stores it in the parent class's fields. The constructors must run before that, because init_ is
 * what registers this object as the notifier's listener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponActivityViewHold_ extends com.jq.mz.adapters.viewholder.CouponActivityViewHold implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation. build() calls onFinishInflate itself, and the framework calls it
     * again when the view comes from XML, so only the first call inflates and notifies.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponActivityViewHold_(Context context) {
        super(context);
        init_();
    }

    public CouponActivityViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Constructs and inflates in one step, so the returned view already has every field from
     * onViewChanged filled in.
     */
    public static CouponActivityViewHold build(Context context) {
        CouponActivityViewHold_ instance = new CouponActivityViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_shoppingcar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. So this instance's
        // notifier is made current for that one call and the previous one is put back, which
        // leaves an enclosing view's registration as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a child of another type fails with ClassCastException at the
        // caller's cast, not here.
        return (T) findViewById(id);
    }

    public static CouponActivityViewHold build(Context context, AttributeSet attrs) {
        CouponActivityViewHold_ instance = new CouponActivityViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponTypename = ((TextView) hasViews.internalFindViewById(R.id.couponTypename));
        useDescription = ((TextView) hasViews.internalFindViewById(R.id.useDescription));
        couponMoney = ((TextView) hasViews.internalFindViewById(R.id.couponMoney));
        preferentialInfo = ((TextView) hasViews.internalFindViewById(R.id.preferentialInfo));
        describeContent = ((TextView) hasViews.internalFindViewById(R.id.describeContent));
        timeDescrip = ((TextView) hasViews.internalFindViewById(R.id.timeDescrip));
        // img_select is looked up by the imageView63 id, not by an id matching its name.
        img_select = ((ImageView) hasViews.internalFindViewById(R.id.imageView63));
        viewBottom = hasViews.internalFindViewById(R.id.viewBottom);
    }

}
