/*
 * Inflates adapter_coupon_bottom_viewhold into a CouponBottomHold and fills its two link fields.
 * The constructors register this object on its own notifier. onFinishInflate, called by build() or
 * the framework, then inflates once and fires that notifier, and onViewChanged looks up the two
 * TextViews. bind in the parent checks those fields, so it only attaches listeners after this has
 * run.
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

public final class CouponBottomHold_ extends CouponBottomHold implements HasViews, OnViewChangedListener {

    /**
     * True after the first onFinishInflate, so a framework call following build() does not inflate
     * the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponBottomHold_(Context context) {
        super(context);
        init_();
    }

    public CouponBottomHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponBottomHold build(Context context) {
        CouponBottomHold_ instance = new CouponBottomHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_bottom_viewhold, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is added to whichever notifier is current, so this instance's notifier is
        // swapped in just for the registration and the earlier one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; the caller's explicit cast is where a type mismatch would
        // surface.
        return (T) findViewById(id);
    }

    public static CouponBottomHold build(Context context, AttributeSet attrs) {
        CouponBottomHold_ instance = new CouponBottomHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only these two ids are looked up. If a lookup finds nothing, the field stays null, and
        // bind then attaches no listeners.
        tvCouponLookUsed = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon_look_used));
        tvCouponLookTimeout = ((TextView) hasViews.internalFindViewById(R.id.tv_coupon_look_timeout));
    }

}
