/*
 * Shows ShopCouponModel entries in Shop1ItemVHSize2 rows, giving each row its model and position.
 * A tap asks ShopListener.getCoupon for the coupon only when the model's isCoupons flag is true.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.Shop1ItemVHSize2;
import com.jq.mz.adapters.viewholder.Shop1ItemVHSize2_;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.ShopCouponModel;

public class Shop1ItemAdapterSize2 extends BaseRecyclerAdapter<ShopCouponModel, Shop1ItemVHSize2> {

    private ShopListener shopListener;

    public Shop1ItemAdapterSize2(ShopListener shopListener) {
        this.shopListener = shopListener;
    }

    @Override
    protected Shop1ItemVHSize2 onCreateItemView(ViewGroup parent, int viewType) {
        return Shop1ItemVHSize2_.build(parent.getContext());
    }

    @Override
    protected void onBindView(Shop1ItemVHSize2 size, ShopCouponModel shopCouponModel, int position) {
        size.bind(shopCouponModel, position);
        // A recycled row carries over the listener from its last bind, so the non-coupon branch
        // must clear it. If it did not, tapping would request the coupon of a previously shown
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
