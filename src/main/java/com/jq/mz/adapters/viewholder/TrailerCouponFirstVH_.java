/*
 * Subclass of TrailerCouponFirstVH that inflates R.layout.adapter_trailer_parentthrid into itself
 * and looks up the three coupon text views and the coupon card layout. The instance registers with
 * its own notifier in the constructor. The first onFinishInflate inflates the layout and notifies,
 * so onViewChanged assigns the fields. Either bind overload needs this to have happened, which
 * build guarantees.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerCouponFirstVH_ extends TrailerCouponFirstVH
        implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation one-shot: build calls onFinishInflate directly, and a further call would
     * otherwise add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerCouponFirstVH_(Context context) {
        super(context);
        init_();
    }

    public TrailerCouponFirstVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TrailerCouponFirstVH build(Context context) {
        TrailerCouponFirstVH_ instance = new TrailerCouponFirstVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer_parentthrid, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super is called on every pass, whether or not inflation happened, so LinearLayout's own
        // finishing step still runs.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static TrailerCouponFirstVH build(Context context, AttributeSet attrs) {
        TrailerCouponFirstVH_ instance = new TrailerCouponFirstVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSingleCouponMoney = hasViews.internalFindViewById(R.id.textView91);
        txtSingleCouponMin = hasViews.internalFindViewById(R.id.textView93);
        txtSingleGetcoupon = hasViews.internalFindViewById(R.id.textView95);
        relaCoupon = hasViews.internalFindViewById(R.id.relaCoupon);
    }

}
