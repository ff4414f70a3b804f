/*
 * Subclasses ProductCouponViewHold to inflate adapter_product_coupon into itself and assign its
 * coupon-name and selection-icon fields once inflation completes. The constructor registers this
 * object on a private notifier, and the first onFinishInflate fires that notifier, which triggers
 * onViewChanged. build() makes that call, so its result can be bound straight away.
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

public final class ProductCouponViewHold_
    extends ProductCouponViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductCouponViewHold build(Context context) {
        ProductCouponViewHold_ instance = new ProductCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_product_coupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this instance on its own notifier by making that notifier current briefly,
        // then restores the previous current notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "uncast"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a type mismatch fails where the result is assigned.
        return ((T) findViewById(id));
    }

    public static ProductCouponViewHold build(Context context, AttributeSet attrs) {
        ProductCouponViewHold_ instance = new ProductCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tCouponNmae = hasViews.internalFindViewById(R.id.tv_coupon_name);
        iCouponSelect = hasViews.internalFindViewById(R.id.img_select);
    }

}
