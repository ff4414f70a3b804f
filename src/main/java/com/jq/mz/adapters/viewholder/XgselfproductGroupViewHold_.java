/*
 * Subclass that inflates adapter_home_view_new_brand_group into XgselfproductGroupViewHold and
 * fills its view fields. Each constructor registers the instance as a listener on its own
 * notifier. onFinishInflate inflates the layout once and makes the notifier call onViewChanged,
 * which assigns every field and then runs afterView. build creates an instance in code and calls
 * onFinishInflate itself, because no inflater does so for a view made that way.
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

public final class XgselfproductGroupViewHold_
    extends XgselfproductGroupViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public XgselfproductGroupViewHold_(Context context) {
        super(context);
        init_();
    }

    public XgselfproductGroupViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static XgselfproductGroupViewHold build(Context context) {
        XgselfproductGroupViewHold_ instance = new XgselfproductGroupViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // This guard stops a second onFinishInflate call from adding the layout's children a
        // second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_new_brand_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current global notifier, so that notifier is pointed at this
        // instance's notifier for the call and then set back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static XgselfproductGroupViewHold build(Context context, AttributeSet attrs) {
        XgselfproductGroupViewHold_ instance = new XgselfproductGroupViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_entrypic = ((ImageView) hasViews.internalFindViewById(R.id.img_entrypic));
        img_collect = ((ImageView) hasViews.internalFindViewById(R.id.img_collect));
        tv_lasttime = ((TextView) hasViews.internalFindViewById(R.id.tv_lasttime));
        mHoRecyclerVIew = ((RecyclerView) hasViews.internalFindViewById(R.id.mHoRecyclerVIew));
        // The product cells are views of type NewBrandGroupItemNewProductViewHold declared in the
        // layout, and the cast fails if the layout uses another type.
        productOne = ((NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_one));
        productTwo = ((NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_two));
        productThree = ((NewBrandGroupItemNewProductViewHold) hasViews.internalFindViewById(R.id.product_three));
        llProducts = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_products));
        // afterView is called only after all fields are assigned, so the @AfterViews method can
        // rely on them being set.
        afterView();
    }

}
