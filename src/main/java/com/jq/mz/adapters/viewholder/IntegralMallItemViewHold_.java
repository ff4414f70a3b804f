/*
 * Makes IntegralMallItemViewHold fill itself from R.layout.adapter_integral_mall_item and set the
 * parent's product image, title, integral, sale price and out-of-stock fields. Each constructor
 * registers the instance on its own OnViewChangedNotifier. onFinishInflate then inflates the
 * layout into this view once and fires that notifier, which calls onViewChanged to look the
 * children up by id. The build factories make that call right away, so a view created in code
 * comes back with its fields set.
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

public final class IntegralMallItemViewHold_
    extends IntegralMallItemViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflate on a repeated onFinishInflate, which would add the layout's children
     * again and point the fields at the new copies.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralMallItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public IntegralMallItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static IntegralMallItemViewHold build(Context context) {
        IntegralMallItemViewHold_ instance = new IntegralMallItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_integral_mall_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the library's current one only long enough to register, then
        // puts the earlier one back, so this listener is added to this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntegralMallItemViewHold build(Context context, AttributeSet attrs) {
        IntegralMallItemViewHold_ instance = new IntegralMallItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPorduct = ((ImageView) hasViews.internalFindViewById(R.id.ivPorduct));
        tvProductTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvIntegral = ((TextView) hasViews.internalFindViewById(R.id.tv_integral));
        tvSalePrice = ((TextView) hasViews.internalFindViewById(R.id.tv_sale_price));
        ivStockEmpty = ((ImageView) hasViews.internalFindViewById(R.id.ivStockEmpty));
    }

}
