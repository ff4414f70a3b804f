/*
 * Shows ShopCouponModel rows, passing each model and its position to the row's bind, and calls
 * ShopListener.getCoupon when a row whose model has isCoupons set is tapped.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.Shop1ItemVH;
import com.jq.mz.adapters.viewholder.Shop1ItemVH_;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.ShopCouponModel;

public class Shop1ItemAdapter extends BaseRecyclerAdapter<ShopCouponModel, Shop1ItemVH> {

    private ShopListener shopListener;

    public Shop1ItemAdapter(ShopListener shopListener) {
        this.shopListener = shopListener;
    }

    @Override
    protected Shop1ItemVH onCreateItemView(ViewGroup parent, int viewType) {
        return Shop1ItemVH_.build(parent.getContext());
    }

    @Override
    protected void onBindView(Shop1ItemVH vh, ShopCouponModel shopCouponModel, int position) {
        vh.bind(shopCouponModel, position);
        // The listener is set or cleared on every bind because row views are reused. Without the
        // null branch, a view last bound to a coupon item would still call getCoupon with its
        // earlier model.
        if (true == shopCouponModel.isCoupons()) {
            vh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopListener.getCoupon(shopCouponModel);
                }
            });
        } else {
            vh.setOnClickListener(null);
        }
    }
}
