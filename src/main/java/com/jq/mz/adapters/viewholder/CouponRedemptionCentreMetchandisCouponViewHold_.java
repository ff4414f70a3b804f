/*
 * Inflates adapter_coupon_centre_metchanise_coupon into a
 * CouponRedemptionCentreMetchandisCouponViewHold and binds its seven view fields. The constructors
 * register this object on its own notifier. onFinishInflate, called by build() or the framework,
 * inflates once and fires the notifier. onViewChanged then looks up each child and finally calls
 * the parent's afterView to size the image and overlays. Because of that order, afterView always
 * sees fields that are already set.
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

public final class CouponRedemptionCentreMetchandisCouponViewHold_ extends CouponRedemptionCentreMetchandisCouponViewHold implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate; later calls skip the inflation and the notification, so
     * the views are bound and sized only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponRedemptionCentreMetchandisCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public CouponRedemptionCentreMetchandisCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponRedemptionCentreMetchandisCouponViewHold build(Context context) {
        CouponRedemptionCentreMetchandisCouponViewHold_ instance = new CouponRedemptionCentreMetchandisCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_centre_metchanise_coupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current, so this instance's
        // notifier is swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; a wrong child type fails at the caller's explicit cast.
        return (T) findViewById(id);
    }

    public static CouponRedemptionCentreMetchandisCouponViewHold build(Context context, AttributeSet attrs) {
        CouponRedemptionCentreMetchandisCouponViewHold_ instance = new CouponRedemptionCentreMetchandisCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        myImageView = ((ImageView) hasViews.internalFindViewById(R.id.myImageView));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_price = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        tv_label = ((TextView) hasViews.internalFindViewById(R.id.tv_label));
        iv_coupon_already_receive = ((ImageView) hasViews.internalFindViewById(R.id.iv_coupon_already_receive));
        iv_coupon_no_stock = ((ImageView) hasViews.internalFindViewById(R.id.iv_coupon_no_stock));
        ll_no = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_no));
        // Called last because afterView reads the layout params of myImageView, ll_no and both
        // overlay icons. A missing id would leave the field null and make that read fail.
        afterView();
    }

}
