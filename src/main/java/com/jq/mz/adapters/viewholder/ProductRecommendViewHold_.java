/*
 * Inflates the recommended-product card layout and assigns its thirteen view fields. Each
 * constructor hooks this instance to a private notifier. onFinishInflate inflates the layout into
 * this view on its first call only and fires the notifier, which calls onViewChanged. Views made
 * in code should come from build, which triggers that step; views inflated from XML get it from
 * the framework.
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

public final class ProductRecommendViewHold_ extends ProductRecommendViewHold
        implements HasViews, OnViewChangedListener {


    /**
     * Becomes true on the first onFinishInflate; later calls only reach the superclass method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductRecommendViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductRecommendViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductRecommendViewHold build(Context context) {
        ProductRecommendViewHold_ instance = new ProductRecommendViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_recommend_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one is restored after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; the explicit cast in onViewChanged decides the real type.
        return (T) findViewById(id);
    }

    public static ProductRecommendViewHold build(Context context, AttributeSet attrs) {
        ProductRecommendViewHold_ instance = new ProductRecommendViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is null until this runs, so bind and setNameData in the parent must not be
        // called on an uninflated view.
        tv_brand_name = (TextView) hasViews.internalFindViewById(R.id.tv_brand_name);
        txtSalePrice = (TextView) hasViews.internalFindViewById(R.id.txtSalePrice);
        txtTargetPrice = (TextView) hasViews.internalFindViewById(R.id.txtTargetPrice);
        rela_comment = (RelativeLayout) hasViews.internalFindViewById(R.id.rela_comment);
        tv_comment_count = (TextView) hasViews.internalFindViewById(R.id.tv_comment_count);
        tv_comment_pecent = (TextView) hasViews.internalFindViewById(R.id.tv_comment_pecent);
        rela_point = (RelativeLayout) hasViews.internalFindViewById(R.id.rela_point);
        tv_point = (TextView) hasViews.internalFindViewById(R.id.tv_point);
        imgProduct = (ImageView) hasViews.internalFindViewById(R.id.imgProduct);
        // The empty-stock overlay is looked up under imageView44 and stored as imgEmpty.
        imgEmpty = (ImageView) hasViews.internalFindViewById(R.id.imageView44);
        relaTop = (RelativeLayout) hasViews.internalFindViewById(R.id.relaTop);
        imgRight = (ImageView) hasViews.internalFindViewById(R.id.imgright);
        tvCouponNum = (TextView) hasViews.internalFindViewById(R.id.tv_coupon_num);
    }

}
