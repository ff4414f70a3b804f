/*
 * Subclass that gives MerchandiseCouponViewHold its layout and view fields. The constructors
 * register this object with its own notifier. The first onFinishInflate inflates
 * R.layout.adapter_merchandise_coupon into this view and triggers onViewChanged, which assigns all
 * eleven view fields and then calls afterView. The build methods construct the view and call
 * onFinishInflate at once, so bind can be called on the result straight away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MerchandiseCouponViewHold_ extends MerchandiseCouponViewHold implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MerchandiseCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public MerchandiseCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MerchandiseCouponViewHold build(Context context) {
        MerchandiseCouponViewHold_ instance = new MerchandiseCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from inflating the layout and notifying a
        // second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_merchandise_coupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration happens against this instance's notifier, and the previously current
        // notifier is put back afterwards.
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
        // Returns null for an id not in the inflated tree. bind would then throw on the first use
        // of that field.
        return (T) findViewById(id);
    }

    public static MerchandiseCouponViewHold build(Context context, AttributeSet attrs) {
        MerchandiseCouponViewHold_ instance = new MerchandiseCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llLeft = hasViews.internalFindViewById(R.id.ll_left);
        ivPic = hasViews.internalFindViewById(R.id.iv_pic);
        tv_name = hasViews.internalFindViewById(R.id.tv_name);
        tv_price = hasViews.internalFindViewById(R.id.tv_price);
        // The parent declares iv_label as a TextView, so R.id.iv_label must be a TextView in the
        // layout or this cast fails.
        iv_label = hasViews.internalFindViewById(R.id.iv_label);
        llRight = hasViews.internalFindViewById(R.id.ll_right);
        tv_coupon_number = hasViews.internalFindViewById(R.id.tv_coupon_number);
        tv_coupon_type = hasViews.internalFindViewById(R.id.tv_coupon_type);
        tv_coupon_get = hasViews.internalFindViewById(R.id.tv_coupon_get);
        iv_no_stock = hasViews.internalFindViewById(R.id.iv_no_stock);
        iv_has_get = hasViews.internalFindViewById(R.id.iv_has_get);
        // Called only after every field is assigned, so afterView can rely on all of them being
        // set.
        afterView();
    }
}
