/*
 * Wires FaultClearDailyRecommendationViewHold to its layout. Construction registers the instance
 * on its own notifier, and onFinishInflate inflates adapter_fault_clear_daily_recommendation once
 * and fires that notifier. onViewChanged then binds the three fields and attaches click handlers.
 * build chains construction and inflation, giving a view that is ready for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaultClearDailyRecommendationViewHold_
        extends FaultClearDailyRecommendationViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate runs from build and again from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultClearDailyRecommendationViewHold_(Context context) {
        super(context);
        init_();
    }

    public FaultClearDailyRecommendationViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FaultClearDailyRecommendationViewHold build(Context context) {
        FaultClearDailyRecommendationViewHold_ instance = new FaultClearDailyRecommendationViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_fault_clear_daily_recommendation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just for registration, then puts the previous one back
        // so unrelated views under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type surfaces as ClassCastException in onViewChanged.
        return ((T) findViewById(id));
    }

    public static FaultClearDailyRecommendationViewHold build(Context context, AttributeSet attrs) {
        FaultClearDailyRecommendationViewHold_ instance = new FaultClearDailyRecommendationViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivMore = ((ImageView) hasViews.internalFindViewById(R.id.iv_more));
        tvMore = ((TextView) hasViews.internalFindViewById(R.id.tv_more));
        rvProduct = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_product));
        // Each "more" control routes to gotodailyRecommendation, which does nothing until bind
        // supplies a listener; a control missing from the layout simply gets no handler.
        if (ivMore != null) {
            ivMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FaultClearDailyRecommendationViewHold_.this.gotodailyRecommendation();
                }

            });
        }
        if (tvMore != null) {
            tvMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FaultClearDailyRecommendationViewHold_.this.gotodailyRecommendation();
                }

            });
        }
    }

}
