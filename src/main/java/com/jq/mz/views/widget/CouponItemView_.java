/*
 * Adds layout inflation and view binding to CouponItemView. The constructors register this view
 * with its own notifier. The first onFinishInflate inflates view_coupon_item_bottom and triggers
 * onViewChanged, which binds the three text views and then calls initView. The static build
 * methods call onFinishInflate for views created in code, and the flag stops a second inflation.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponItemView_ extends CouponItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponItemView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_coupon_item_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current just long enough to register this view, then restores
     * the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public CouponItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate at once, because no inflater will call it for a view made in code.
     */
    public static CouponItemView build(Context context) {
        CouponItemView_ instance = new CouponItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CouponItemView build(Context context, AttributeSet attrs) {
        CouponItemView_ instance = new CouponItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView16 = hasViews.internalFindViewById(R.id.textView16);
        textView44 = hasViews.internalFindViewById(R.id.textView44);
        txtRight = hasViews.internalFindViewById(R.id.textView13);

        // Called after all three fields are assigned, so any code added to initView sees the bound
        // views.
        initView();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong view type fails with ClassCastException at the
        // assignment.
        return (T) findViewById(id);
    }

}
