/*
 * Builds NewBrandGroupViewHold by inflating adapter_home_view_new_brand_group into itself and then
 * filling the parent's annotated fields. The constructors register the instance on its private
 * notifier. onFinishInflate, called by build() or by the framework after XML inflation, inflates
 * once and fires the notifier. onViewChanged then looks up the eight child views and runs
 * afterView. The parent's bind and bindHomeGroup read these fields, so they must be called only
 * after this sequence.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewBrandGroupViewHold_
        extends NewBrandGroupViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewBrandGroupViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewBrandGroupViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewBrandGroupViewHold build(Context context) {
        NewBrandGroupViewHold_ instance = new NewBrandGroupViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewBrandGroupViewHold build(Context context, AttributeSet attrs) {
        NewBrandGroupViewHold_ instance = new NewBrandGroupViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation and notification to the first call, so a repeat call does not
        // add the layout's children again; super.onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_new_brand_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this on its own notifier without leaving that notifier installed as the static
        // current one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_entrypic = (ImageView) hasViews.internalFindViewById(R.id.img_entrypic);
        img_collect = (ImageView) hasViews.internalFindViewById(R.id.img_collect);
        tv_lasttime = (TextView) hasViews.internalFindViewById(R.id.tv_lasttime);
        mHoRecyclerVIew = (RecyclerView) hasViews.internalFindViewById(R.id.mHoRecyclerVIew);
        productOne = (NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_one);
        productTwo = (NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_two);
        productThree = (NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_three);
        llProducts = (LinearLayout) hasViews.internalFindViewById(R.id.ll_products);
        // afterView runs last, so it sees every field already assigned.
        afterView();
    }
}
