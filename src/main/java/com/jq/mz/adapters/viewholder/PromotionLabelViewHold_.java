/*
 * Connects PromotionLabelViewHold to its layout. Constructors register the instance on a private
 * OnViewChangedNotifier, and onFinishInflate inflates R.layout.adapter_promotion_label once and
 * notifies, after which onViewChanged assigns tvLabel. Views created in code should come from
 * build, which runs that inflate step immediately.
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

public final class PromotionLabelViewHold_
    extends PromotionLabelViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate, so later calls skip inflation and only reach
     * super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PromotionLabelViewHold_(Context context) {
        super(context);
        init_();
    }

    public PromotionLabelViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PromotionLabelViewHold build(Context context) {
        PromotionLabelViewHold_ instance = new PromotionLabelViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_promotion_label, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap, register and restore order ties this listener to this instance's notifier and
        // leaves the current notifier as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another type only fails where the caller casts it,
        // and a missing id gives null.
        return (T) findViewById(id);
    }

    public static PromotionLabelViewHold build(Context context, AttributeSet attrs) {
        PromotionLabelViewHold_ instance = new PromotionLabelViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvLabel = ((TextView) hasViews.internalFindViewById(R.id.tv_label));
    }

}
