/*
 * Subclass that gives MechtCouponChildVH its layout and view fields. The first onFinishInflate
 * inflates R.layout.adapter_vh_mechtcoupon into this view and then assigns couponMoney,
 * tvcouponDes and tv_submit from that tree. The registration in init_ ties onViewChanged to this
 * object's private notifier, and notifyViewChanged after inflation triggers the lookup. build
 * creates the view and forces onFinishInflate, so the fields are ready before bind is called.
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

public final class MechtCouponChildVH_ extends MechtCouponChildVH implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechtCouponChildVH_(Context context) {
        super(context);
        init_();
    }

    public MechtCouponChildVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MechtCouponChildVH build(Context context) {
        MechtCouponChildVH_ instance = new MechtCouponChildVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ stops a repeated onFinishInflate from adding the layout's children a
        // second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_vh_mechtcoupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is swapped back right after registering, so only this object's
        // notifier holds this listener.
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
        // Unchecked cast to the type the caller expects: an id that is absent yields null, and a
        // view of the wrong class fails with ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    public static MechtCouponChildVH build(Context context, AttributeSet attrs) {
        MechtCouponChildVH_ instance = new MechtCouponChildVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponMoney = hasViews.internalFindViewById(R.id.couponMoney);
        tvcouponDes = hasViews.internalFindViewById(R.id.tvcouponDes);
        tv_submit = hasViews.internalFindViewById(R.id.tv_submit);
    }
}
