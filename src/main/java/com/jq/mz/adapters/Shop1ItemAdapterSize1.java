/*
 * Shows ShopCouponModel entries in Shop1ItemVHSize1 rows, giving each row its model and position.
 * A tap calls ShopListener.getCoupon only for models whose isCoupons flag is true.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.Shop1ItemVHSize1;
import com.jq.mz.adapters.viewholder.Shop1ItemVHSize1_;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.ShopCouponModel;

public class Shop1ItemAdapterSize1 extends BaseRecyclerAdapter<ShopCouponModel, Shop1ItemVHSize1> {

    private ShopListener shopListener;

    public Shop1ItemAdapterSize1(ShopListener shopListener) {
        this.shopListener = shopListener;
    }

    @Override
    protected Shop1ItemVHSize1 onCreateItemView(ViewGroup parent, int viewType) {
        return Shop1ItemVHSize1_.build(parent.getContext());
    }

    @Override
    protected void onBindView(Shop1ItemVHSize1 size, ShopCouponModel shopCouponModel, int position) {
        size.bind(shopCouponModel, position);
        // Each bind either attaches a fresh listener holding this model or removes the listener.
        // Otherwise a recycled row would keep the click listener it had for an earlier coupon
        // model.
        if (true == shopCouponModel.isCoupons()) {
            size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopListener.getCoupon(shopCouponModel);
                }
            });
        } else {
            size.setOnClickListener(null);
        }
    }
}
