/*
 * Shows the products of one brand group with one BrandGroupItemViewHold per
 * BrandGroupProductInfoList item. A tap on any product is reported to the SeckillListener as the
 * group's id, not as the product.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BrandGroupItemViewHold;
import com.jq.mz.adapters.viewholder.BrandGroupItemViewHold_;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.BrandGroupProductInfoList;

public class BrandGroupAdapter extends BaseRecyclerAdapter<BrandGroupProductInfoList, BrandGroupItemViewHold> {
    public SeckillListener adapterListener;
    /**
     * Set at construction, and every row's click sends this same id.
     */
    public String brandGroupId;

    public BrandGroupAdapter(String id, SeckillListener clickListener) {
        brandGroupId = id;
        adapterListener = clickListener;
    }


    @Override
    protected BrandGroupItemViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return BrandGroupItemViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(BrandGroupItemViewHold brandGroupItemViewHold, BrandGroupProductInfoList data, int position) {
        brandGroupItemViewHold.bind(data);
        // Set again on every bind, so a recycled row still sends the group id.
        brandGroupItemViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.setITemClickBrandGroupListener(brandGroupId);
            }
        });
    }
}
