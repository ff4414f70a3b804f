/*
 * Inflates the footprint layout into this view and fills its view fields. Each constructor
 * registers this instance as a listener on its own notifier. onFinishInflate then inflates the
 * layout once and fires that notifier, which calls onViewChanged to look up each child by id. The
 * static build methods run onFinishInflate at once for views created in code, while XML inflation
 * reaches it through the framework.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDetailFootprintViewHold_ extends ProductDetailFootprintViewHold
        implements HasViews, OnViewChangedListener {


    /**
     * Guards against inflating the layout twice, since onFinishInflate can be reached from both
     * build and the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductDetailFootprintViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductDetailFootprintViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductDetailFootprintViewHold build(Context context) {
        ProductDetailFootprintViewHold_ instance = new ProductDetailFootprintViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_product_footprint, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only while registering, then restores the
        // previous one. This way the listener lands on this notifier and not on whatever notifier
        // was active for an enclosing view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; returns null when no child has the id.
        return (T) findViewById(id);
    }

    public static ProductDetailFootprintViewHold build(Context context, AttributeSet attrs) {
        ProductDetailFootprintViewHold_ instance = new ProductDetailFootprintViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged after inflation; until then every field below is null.
        ivProduct = (ImageView) hasViews.internalFindViewById(R.id.iv_product);
        tvSalePice = (TextView) hasViews.internalFindViewById(R.id.tv_sale_price);
        tvProductName = (TextView) hasViews.internalFindViewById(R.id.tv_product_name);
        mltvPrice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.mltv_price);
        cvProduct = (CardView) hasViews.internalFindViewById(R.id.cv_product);
        llProduct = (LinearLayout) hasViews.internalFindViewById(R.id.ll_product);
        flNull = (FrameLayout) hasViews.internalFindViewById(R.id.fl_null);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvLogin = (TextView) hasViews.internalFindViewById(R.id.tv_login);
    }

}
