/*
 * Makes the hot-selling row usable. The constructors register for view-change callbacks, and build
 * or onFinishInflate inflates the row layout once. onViewChanged then assigns all nine view fields
 * before running afterView. bind reads rlProduct, rlTopProduct and the text views, so rows must
 * come from build, or from an inflation that reaches onFinishInflate, before bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotSellingProductViewHold_ extends HotSellingProductViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so a second onFinishInflate call does not add the row layout
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HotSellingProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public HotSellingProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HotSellingProductViewHold build(Context context) {
        HotSellingProductViewHold_ instance = new HotSellingProductViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_hot_selling_product, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in just for the registration and then restored, so this row's
        // listener is tied to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: each assignment below must match the view class at its id.
        return ((T) findViewById(id));
    }

    public static HotSellingProductViewHold build(Context context, AttributeSet attrs) {
        HotSellingProductViewHold_ instance = new HotSellingProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topIcon = ((ImageView) hasViews.internalFindViewById(R.id.topIcon));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_sale_num = ((TextView) hasViews.internalFindViewById(R.id.tv_sale_num));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        // The layout must use MiddleLineTextView at this id, or the cast fails.
        tvMidPrice = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.tvMidPrice));
        ivRobProduct = ((ImageView) hasViews.internalFindViewById(R.id.iv_rob_product));
        rlTopProduct = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_top_product));
        tvTopNum = ((TextView) hasViews.internalFindViewById(R.id.tv_top_num));
        rlProduct = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_product));
        afterView();
    }

}
