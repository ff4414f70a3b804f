/*
 * Builds the product card for the mall lists: a subclass that inflates the item layout into itself
 * once and then binds every view field that bind reads. Construction registers the view with its
 * own notifier, onFinishInflate inflates the layout and fires that notifier, and onViewChanged
 * performs the lookups. bind must not run before this, because the fields are null until then.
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

public final class ShoppingMallItemViewHold_ extends ShoppingMallItemViewHold implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being added as children twice when onFinishInflate runs more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Belongs to this view alone, so firing it calls back only this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingMallItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new never gets onFinishInflate from an inflater, so build calls it before
     * returning the instance.
     */
    public static ShoppingMallItemViewHold build(Context context) {
        ShoppingMallItemViewHold_ instance = new ShoppingMallItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier current only while registering this view on it, then restores the
     * notifier that was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShoppingMallItemViewHold build(Context context, AttributeSet attrs) {
        ShoppingMallItemViewHold_ instance = new ShoppingMallItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_brand_name = (TextView) hasViews.internalFindViewById(R.id.tv_brand_name);
        txtSalePrice = (TextView) hasViews.internalFindViewById(R.id.txtSalePrice);
        txtTargetPrice = (TextView) hasViews.internalFindViewById(R.id.txtTargetPrice);
        tv_brand_type = (TextView) hasViews.internalFindViewById(R.id.tv_brand_type);
        rela_comment = (RelativeLayout) hasViews.internalFindViewById(R.id.rela_comment);
        tv_comment_count = (TextView) hasViews.internalFindViewById(R.id.tv_comment_count);
        tv_comment_pecent = (TextView) hasViews.internalFindViewById(R.id.tv_comment_pecent);
        rela_point = (RelativeLayout) hasViews.internalFindViewById(R.id.rela_point);
        tv_point = (TextView) hasViews.internalFindViewById(R.id.tv_point);
        imgProduct = (ImageView) hasViews.internalFindViewById(R.id.imgProduct);
        imgEmpty = (ImageView) hasViews.internalFindViewById(R.id.imageView44);
        relaTop = (RelativeLayout) hasViews.internalFindViewById(R.id.relaTop);
        imgRight = (ImageView) hasViews.internalFindViewById(R.id.imgright);
        relaSvip = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSvip);
        imgSvip = (ImageView) hasViews.internalFindViewById(R.id.imgSvip);
        tvSvipPrice = (TextView) hasViews.internalFindViewById(R.id.tvSvipPrice);
        tvCouponNum = (TextView) hasViews.internalFindViewById(R.id.tv_coupon_num);
        tvManageSelf = (TextView) hasViews.internalFindViewById(R.id.tv_manage_self);
    }

}
