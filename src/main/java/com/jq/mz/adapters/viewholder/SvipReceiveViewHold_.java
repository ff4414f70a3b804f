/*
 * Supplies the runtime half of SvipReceiveViewHold: inflating adapter_svip_coupon and assigning
 * the six annotated view fields. The constructor's init_ first registers the view on its own
 * notifier. Then onFinishInflate inflates the layout once into this view and fires the notifier,
 * and finally onViewChanged looks each view up by id. bind in the parent must come after this,
 * since it dereferences those fields.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvipReceiveViewHold_
        extends SvipReceiveViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate runs again, for instance from the framework
     * after build has already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SvipReceiveViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipReceiveViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SvipReceiveViewHold build(Context context) {
        SvipReceiveViewHold_ instance = new SvipReceiveViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root attaches the layout's views as children of this
            // LinearLayout rather than returning a separate tree.
            inflate(getContext(), R.layout.adapter_svip_coupon, this);
            // Notification comes after inflation, so the lookups in onViewChanged find the new
            // children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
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

    public static SvipReceiveViewHold build(Context context, AttributeSet attrs) {
        SvipReceiveViewHold_ instance = new SvipReceiveViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llCoupon = (LinearLayout) hasViews.internalFindViewById(R.id.ll_coupon);
        tv_svip_coupon_money = (TextView) hasViews.internalFindViewById(R.id.tv_svip_coupon_money);
        tv_svip_coupon_decs_center = (TextView) hasViews.internalFindViewById(R.id.tv_svip_coupon_decs_center);
        tv_svip_coupon_decs_bottom = (TextView) hasViews.internalFindViewById(R.id.tv_svip_coupon_decs_bottom);
        tv_svip_coupon_get = (TextView) hasViews.internalFindViewById(R.id.tv_svip_coupon_get);
        fl_svip_coupon_get = (FrameLayout) hasViews.internalFindViewById(R.id.fl_svip_coupon_get);
    }

}
