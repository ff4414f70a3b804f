/*
 * Inflates the coupon row layout into itself and assigns the nine annotated fields. The
 * constructors register this object with its own OnViewChangedNotifier. onFinishInflate inflates
 * the layout once and fires the notifier, which calls onViewChanged to look each view up by id.
 * The build factories call onFinishInflate directly, so a row created in code is complete before
 * bind.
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

public final class HomeCustomCouponViewHold_
    extends HomeCustomCouponViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the layout is added only once even when both build and
     * the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeCustomCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeCustomCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeCustomCouponViewHold build(Context context) {
        HomeCustomCouponViewHold_ instance = new HomeCustomCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_coupon_home_custom_dialog_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap scopes the registration to this instance, and restoring the previous
        // notifier leaves other views' setup as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeCustomCouponViewHold build(Context context, AttributeSet attrs) {
        HomeCustomCouponViewHold_ instance = new HomeCustomCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is matched to its layout id, and the order of the assignments does not
        // matter.
        relaLeft = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaLeft));
        textView188 = ((TextView) hasViews.internalFindViewById(R.id.textView188));
        textView190 = ((TextView) hasViews.internalFindViewById(R.id.textView190));
        txtMiddle = ((TextView) hasViews.internalFindViewById(R.id.txtMiddle));
        imageView49 = ((ImageView) hasViews.internalFindViewById(R.id.imageView49));
        txtTime = ((TextView) hasViews.internalFindViewById(R.id.txtTime));
        // Several fields carry names that differ from their ids, so txtCount, txtUnit and
        // txtDiscount are read from textView202, textView171 and textView173.
        txtCount = ((TextView) hasViews.internalFindViewById(R.id.textView202));
        txtUnit = ((TextView) hasViews.internalFindViewById(R.id.textView171));
        txtDiscount = ((TextView) hasViews.internalFindViewById(R.id.textView173));
    }

}
