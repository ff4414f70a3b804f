/*
 * Inflates adapter_coupon_center_viewhold into a CouponCenterHold. Since the parent has no view
 * fields, this class implements HasViews but registers no listener: onFinishInflate inflates once
 * and fires a notifier that has nothing to call. build() constructs and inflates in one step.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponCenterHold_ extends CouponCenterHold implements HasViews {

    /**
     * Set on the first onFinishInflate so that build() followed by a framework call inflates the
     * layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponCenterHold_(Context context) {
        super(context);
        init_();
    }

    public CouponCenterHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponCenterHold build(Context context) {
        CouponCenterHold_ instance = new CouponCenterHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_center_viewhold, this);
            // This notifier has no listeners registered, so the call changes no fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap and immediate restore leave the current notifier as it was. No listener is
        // added, because this view binds no children.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CouponCenterHold build(Context context, AttributeSet attrs) {
        CouponCenterHold_ instance = new CouponCenterHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
