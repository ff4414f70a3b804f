/*
 * Subclasses ProductDetailCouponViewHold to inflate adapter_product_detail_coupon into itself and
 * assign the coupon-name and claim-button fields by id. The constructor registers this object on a
 * private notifier. The first onFinishInflate inflates the layout and fires that notifier, which
 * runs onViewChanged. Code that creates the view should use build(), which makes that call, so the
 * fields are set before bind uses them.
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

public final class ProductDetailCouponViewHold_
    extends ProductDetailCouponViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation, so repeated onFinishInflate calls skip adding the children
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductDetailCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductDetailCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductDetailCouponViewHold build(Context context) {
        ProductDetailCouponViewHold_ instance = new ProductDetailCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_product_detail_coupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this notifier current only long enough to register on it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "uncast"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a type mismatch fails at the assignment site.
        return ((T) findViewById(id));
    }

    public static ProductDetailCouponViewHold build(Context context, AttributeSet attrs) {
        ProductDetailCouponViewHold_ instance = new ProductDetailCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tCouponNmae = hasViews.internalFindViewById(R.id.tv_coupon_name);
        tv_get_coupon = hasViews.internalFindViewById(R.id.tv_get_coupon);
    }

}
