/*
 * Builds the category-list row view: a subclass that inflates the item layout into itself once and
 * then fills the inherited image and name fields by looking them up. Construction registers this
 * view with its own notifier. Either build or the framework then calls onFinishInflate, which
 * inflates the layout and fires that notifier, which calls back onViewChanged. The fields stay
 * null until that sequence has run.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallCategoryistViewHold_ extends ShoppingMallCategoryistViewHold implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is added as children only once, even if the method is
     * called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public ShoppingMallCategoryistViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallCategoryistViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new never gets onFinishInflate from an inflater, so build calls it itself
     * and the child views and fields exist before the instance is returned.
     */
    public static ShoppingMallCategoryistViewHold build(Context context) {
        ShoppingMallCategoryistViewHold_ instance = new ShoppingMallCategoryistViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall_itemlist, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's own notifier current just long enough to register this view on it, then
     * puts back whichever notifier was current before.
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

    public static ShoppingMallCategoryistViewHold build(Context context, AttributeSet attrs) {
        ShoppingMallCategoryistViewHold_ instance = new ShoppingMallCategoryistViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The image field is looked up by the imageView35 id.
        imgProduct = (ImageView) hasViews.internalFindViewById(R.id.imageView35);
        txtProductName = (TextView) hasViews.internalFindViewById(R.id.txtProductName);
    }

}
