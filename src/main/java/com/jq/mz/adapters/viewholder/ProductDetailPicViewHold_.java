/*
 * Inflates the detail-picture layout and binds its single image view. Each constructor registers
 * this view on a private notifier. onFinishInflate, called by build or by the framework after XML
 * inflation, inflates the layout once and fires that notifier so onViewChanged can assign ivPic.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

public final class ProductDetailPicViewHold_ extends ProductDetailPicViewHold
        implements HasViews, OnViewChangedListener {


    /**
     * Set on the first inflation, so a second onFinishInflate call does not add the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductDetailPicViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductDetailPicViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductDetailPicViewHold build(Context context) {
        ProductDetailPicViewHold_ instance = new ProductDetailPicViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_product_detail_pic, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap is undone right after registering, or later-built views would register
        // on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Runs onFinishInflate at once, because a view built in code never gets it from XML inflation.
     */
    public static ProductDetailPicViewHold build(Context context, AttributeSet attrs) {
        ProductDetailPicViewHold_ instance = new ProductDetailPicViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPic = (GifImageView) hasViews.internalFindViewById(R.id.iv_pic);
    }

}
