/*
 * Makes IntegralMallTopTextViewHold fill itself from R.layout.adapter_integral_mall_top_text and
 * set its tv field. The constructors register the instance on a private notifier. onFinishInflate
 * inflates once and fires that notifier, so onViewChanged finds tv by id. The build factories call
 * onFinishInflate at once, so the returned view is ready for bind.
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

public final class IntegralMallTopTextViewHold_
    extends IntegralMallTopTextViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a repeated onFinishInflate from inflating the layout into this view a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralMallTopTextViewHold_(Context context) {
        super(context);
        init_();
    }

    public IntegralMallTopTextViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static IntegralMallTopTextViewHold build(Context context) {
        IntegralMallTopTextViewHold_ instance = new IntegralMallTopTextViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_integral_mall_top_text, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this view's notifier the current one so the registration lands there, then
        // restores the earlier notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntegralMallTopTextViewHold build(Context context, AttributeSet attrs) {
        IntegralMallTopTextViewHold_ instance = new IntegralMallTopTextViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv = ((TextView) hasViews.internalFindViewById(R.id.tv));
    }

}
