/*
 * Inflates adapter_coupon_list_new into a CouponHold, fills its view fields and wires the arrow.
 * The constructors register this object on its own notifier. onFinishInflate, from build() or the
 * framework, inflates once and fires it. onViewChanged then looks up the seven children, routes
 * arrow clicks to ivarrowClick, and calls afterViews last, so the parent's text watcher is
 * attached to the views just found.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.FolderTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponHold_ extends CouponHold implements HasViews, OnViewChangedListener {

    /**
     * Ensures inflation and field binding happen only on the first onFinishInflate, even when
     * build() and the framework both call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponHold_(Context context) {
        super(context);
        init_();
    }

    public CouponHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponHold build(Context context) {
        CouponHold_ instance = new CouponHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_list_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener targets the current notifier, so this one is made current
        // just for the call, and then the earlier notifier is restored for any enclosing view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched child type surfaces as ClassCastException at the explicit
        // cast in onViewChanged.
        return (T) findViewById(id);
    }

    public static CouponHold build(Context context, AttributeSet attrs) {
        CouponHold_ instance = new CouponHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponTypename = ((TextView) hasViews.internalFindViewById(R.id.couponTypename));
        couponMoney = ((TextView) hasViews.internalFindViewById(R.id.couponMoney));
        preferentialInfo = ((TextView) hasViews.internalFindViewById(R.id.preferentialInfo));
        foldertv = ((FolderTextView) hasViews.internalFindViewById(R.id.foldertv));
        timeDescrip = ((TextView) hasViews.internalFindViewById(R.id.timeDescrip));
        userIntent = ((TextView) hasViews.internalFindViewById(R.id.userIntent));
        ivarrow = ((ImageView) hasViews.internalFindViewById(R.id.ivarrow));
        // The click handler is attached only when the arrow exists in the layout; otherwise
        // ivarrowClick is never called.
        if (ivarrow != null) {
            ivarrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CouponHold_.this.ivarrowClick();
                }
            });
        }
        // Must come after every lookup above, because afterViews needs both ivarrow and foldertv
        // and does nothing if either is null.
        afterViews();
    }

}
