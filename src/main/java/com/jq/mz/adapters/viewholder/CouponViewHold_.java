/*
 * Inflates adapter_coupon into a CouponViewHold and assigns its five TextView fields. Each
 * constructor registers the view as a listener on its own notifier. onFinishInflate then inflates
 * the layout once and notifies that notifier, which calls onViewChanged to look up each field by
 * id. Both static build methods call onFinishInflate themselves, so a view made in Java is ready
 * for bind as soon as build returns.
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

public final class CouponViewHold_
        extends CouponViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can run from build and also from the framework after XML inflation. This
     * flag keeps the layout from being added as children a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public CouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponViewHold build(Context context) {
        CouponViewHold_ instance = new CouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this view's notifier for a moment so the listener registration lands on it. It then
     * puts back whatever notifier was current before, so other views using the shared slot are not
     * affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "unused"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast. The class each caller casts to in onViewChanged must match
        // the view in the layout, or a ClassCastException is thrown there.
        return ((T) findViewById(id));
    }

    public static CouponViewHold build(Context context, AttributeSet attrs) {
        CouponViewHold_ instance = new CouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the layout leaves its field null, and bind would then fail on
        // that field.
        couponMoney = (TextView) hasViews.internalFindViewById(R.id.couponMoney);
        couponMoneyCount = (TextView) hasViews.internalFindViewById(R.id.couponMoneyCount);
        manTitle = (TextView) hasViews.internalFindViewById(R.id.manTitle);
        subTitle = (TextView) hasViews.internalFindViewById(R.id.subtitle);
        getCouponButton = (TextView) hasViews.internalFindViewById(R.id.getCouponButton);
    }

}
