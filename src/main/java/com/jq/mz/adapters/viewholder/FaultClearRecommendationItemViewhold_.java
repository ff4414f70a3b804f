/*
 * Turns FaultClearRecommendationItemViewhold into a usable cell. Construction registers the
 * instance on a private notifier, and onFinishInflate inflates
 * adapter_viewhold_recommendation_item once and fires that notifier. onViewChanged binds the four
 * fields and then calls initView to size them. build runs these steps in order, so its result is
 * sized and ready for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaultClearRecommendationItemViewhold_
        extends FaultClearRecommendationItemViewhold
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached both from build
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultClearRecommendationItemViewhold_(Context context) {
        super(context);
        init_();
    }

    public FaultClearRecommendationItemViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FaultClearRecommendationItemViewhold build(Context context) {
        FaultClearRecommendationItemViewhold_ instance = new FaultClearRecommendationItemViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_viewhold_recommendation_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is installed briefly and
        // the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static FaultClearRecommendationItemViewhold build(Context context, AttributeSet attrs) {
        FaultClearRecommendationItemViewhold_ instance = new FaultClearRecommendationItemViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        ivPic = ((ImageView) hasViews.internalFindViewById(R.id.iv_pic));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        root = ((LinearLayout) hasViews.internalFindViewById(R.id.root));
        // Must stay after the lookups: initView reads the layout params of root and ivPic and
        // would throw on a null view.
        initView();
    }

}
