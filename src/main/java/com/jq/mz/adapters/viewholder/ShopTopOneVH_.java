/*
 * Subclass of ShopTopOneVH that inflates adapter_shop_topone into itself, looks up the five child
 * views by id, and hooks both header buttons to serviceAndCollectionClick. The constructor
 * registers the instance with its own notifier. Inflation then fires that notifier, which calls
 * onViewChanged to fill the fields. build runs construction and inflation back to back, so the
 * view it returns is ready to bind.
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

public final class ShopTopOneVH_
    extends ShopTopOneVH
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopTopOneVH_(Context context) {
        super(context);
        init_();
    }

    public ShopTopOneVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly, so the returned view has its fields filled without waiting
     * for XML inflation.
     */
    public static ShopTopOneVH build(Context context) {
        ShopTopOneVH_ instance = new ShopTopOneVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice when both build and the framework
        // call onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_topone, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register the listener, then
        // restores the previous one so other views' registrations are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ShopTopOneVH build(Context context, AttributeSet attrs) {
        ShopTopOneVH_ instance = new ShopTopOneVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_shoponeitem_logo = ((ImageView) hasViews.internalFindViewById(R.id.img_shoponeitem_logo));
        tv_shoponeitem_shopname = ((TextView) hasViews.internalFindViewById(R.id.tv_shoponeitem_shopname));
        tv_shoponeitem_service = ((TextView) hasViews.internalFindViewById(R.id.tv_shoponeitem_service));
        tv_shoponeitem_collection = ((TextView) hasViews.internalFindViewById(R.id.tv_shoponeitem_collection));
        rv_shoponeitem_coupon = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_shoponeitem_coupon));
        // The null checks let binding go on when a layout lacks a button; that button's click is
        // then simply not wired.
        if (tv_shoponeitem_service!= null) {
            tv_shoponeitem_service.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ShopTopOneVH_.this.serviceAndCollectionClick(view);
                }

            }
            );
        }
        if (tv_shoponeitem_collection!= null) {
            tv_shoponeitem_collection.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ShopTopOneVH_.this.serviceAndCollectionClick(view);
                }

            }
            );
        }
    }

}
