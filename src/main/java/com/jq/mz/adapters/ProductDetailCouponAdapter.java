/*
 * Binds each ProductCouponMapChildModel in a product-detail coupon list to a
 * ProductDetailCouponViewHold, which handles all display; no click handling is attached here, and
 * there is only one view type.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ProductDetailCouponViewHold;
import com.jq.mz.adapters.viewholder.ProductDetailCouponViewHold_;
import com.jq.mz.models.ProductCouponMapChildModel;

public class ProductDetailCouponAdapter extends BaseRecyclerAdapter<ProductCouponMapChildModel, ProductDetailCouponViewHold> {
    @Override
    protected ProductDetailCouponViewHold onCreateItemView(ViewGroup viewGroup, int i) {
        return ProductDetailCouponViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ProductDetailCouponViewHold viewHolder, ProductCouponMapChildModel bean, final int position) {
        viewHolder.bind(bean);
    }
}
