/*
 * Inflates R.layout.adapter_coupon_list2 into a NewUserCouponViewHold and assigns all seven of its
 * view fields. The order is fixed. A constructor registers the instance on a private
 * OnViewChangedNotifier, and onFinishInflate inflates the layout and triggers that notifier. The
 * notifier then calls onViewChanged, which looks each field up through internalFindViewById. bind
 * in the parent reads these fields, so it is only usable after onFinishInflate.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewUserCouponViewHold_
    extends NewUserCouponViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onFinishInflate from adding a second copy of the layout to this LinearLayout if it is
     * called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewUserCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewUserCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Runs onFinishInflate immediately, because a view built in code has no XML inflation to
     * trigger it. Callers get an instance whose fields are already set.
     */
    public static NewUserCouponViewHold build(Context context) {
        NewUserCouponViewHold_ instance = new NewUserCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewUserCouponViewHold build(Context context, AttributeSet attrs) {
        NewUserCouponViewHold_ instance = new NewUserCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The displaced notifier is saved and put back, so registration only affects
        // onViewChangedNotifier_ and does not touch any notifier that is current elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // On the first call only, the layout is added under this view, and then the listener fills
        // the fields. Later calls skip straight to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_list2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field's type, so an id whose layout view has a different class
        // throws ClassCastException here.
        relaLeft = (RelativeLayout) hasViews.internalFindViewById(R.id.relaLeft);
        textView188 = (TextView) hasViews.internalFindViewById(R.id.textView188);
        textView190 = (TextView) hasViews.internalFindViewById(R.id.textView190);
        txtMiddle = (TextView) hasViews.internalFindViewById(R.id.txtMiddle);
        imageView49 = (ImageView) hasViews.internalFindViewById(R.id.imageView49);
        txtTime = (TextView) hasViews.internalFindViewById(R.id.txtTime);
        // The textView202 id goes to txtCount, so any change to the layout id must be made here as
        // well.
        txtCount = (TextView) hasViews.internalFindViewById(R.id.textView202);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Casts findViewById's result unchecked to the type the caller expects.
        return ((T) findViewById(id));
    }

}
