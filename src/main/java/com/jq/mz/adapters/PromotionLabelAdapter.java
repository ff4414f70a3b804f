/*
 * Lists promotion labels in a recycler view, drawing each String item as a label view and giving
 * any other item the base class's view type.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.PromotionLabelViewHold;
import com.jq.mz.adapters.viewholder.PromotionLabelViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;

public class PromotionLabelAdapter extends BaseRecyclerAdapter<Object, View> {

    public static int ITEM_LABEL = 1;
    private AdapterClickListener adapterClickListener;

    public PromotionLabelAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only String items get the label type; onCreateItemView and onBindView build and fill
        // views for that type alone.
        Object data = get(position);
        if (data instanceof String) {
            return ITEM_LABEL;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (ITEM_LABEL == viewType) {
            return PromotionLabelViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, Object data, final int position) {
        // Checks the data type again before the cast, so only String items are bound as labels.
        if (data instanceof String) {
            PromotionLabelViewHold promotionLabelViewHold = (PromotionLabelViewHold) view;
            promotionLabelViewHold.bind((String) data, position);
        }
    }

}
