/*
 * Subclass of ShopcartStringViewHold that inflates adapter_shopcart_coupon_textview into itself
 * and assigns tvDescriber once inflation finishes. The constructor registers the instance with a
 * private notifier. onFinishInflate then inflates the layout and fires that notifier, and
 * onViewChanged performs the lookup. build runs these steps in order.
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

public final class ShopcartStringViewHold_
    extends ShopcartStringViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopcartStringViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopcartStringViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly, so the returned view is inflated and tvDescriber is set
     * before bind is called.
     */
    public static ShopcartStringViewHold build(Context context) {
        ShopcartStringViewHold_ instance = new ShopcartStringViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a second onFinishInflate call does not inflate the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shopcart_coupon_textview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared notifier is replaced only around the registration and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ShopcartStringViewHold build(Context context, AttributeSet attrs) {
        ShopcartStringViewHold_ instance = new ShopcartStringViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvDescriber = ((TextView) hasViews.internalFindViewById(R.id.tvDescriber));
    }

}
