/*
 * Makes IntegralMallTopAdViewHold fill itself from R.layout.adapter_integral_mall_top_ad and set
 * its rollAd pager field. Construction registers the instance on a private notifier.
 * onFinishInflate inflates once and fires it, so onViewChanged finds rollAd by id. The build
 * factories call onFinishInflate immediately; bind needs rollAd set, so it must come after.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralMallTopAdViewHold_
    extends IntegralMallTopAdViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one pass however many times onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralMallTopAdViewHold_(Context context) {
        super(context);
        init_();
    }

    public IntegralMallTopAdViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static IntegralMallTopAdViewHold build(Context context) {
        IntegralMallTopAdViewHold_ instance = new IntegralMallTopAdViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_integral_mall_top_ad, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's own notifier only; the previously current notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntegralMallTopAdViewHold build(Context context, AttributeSet attrs) {
        IntegralMallTopAdViewHold_ instance = new IntegralMallTopAdViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rollAd = ((MyRollPagerView) hasViews.internalFindViewById(R.id.roll_ad));
    }

}
