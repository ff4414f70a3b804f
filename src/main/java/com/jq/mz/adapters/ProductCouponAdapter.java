/*
 * Lists product coupons and gives each holder its coupon, the merchant coupon list and the default
 * coupon id, all set through the setters. The setters do not refresh the list, so they must be
 * called before binding, or be followed by a notify call, for changes to appear.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ProductCouponViewHold;
import com.jq.mz.adapters.viewholder.ProductCouponViewHold_;
import com.jq.mz.models.ProductCouponModel;

import java.util.List;

public class ProductCouponAdapter extends BaseRecyclerAdapter<ProductCouponModel, ProductCouponViewHold> {
    private List<ProductCouponModel> mechatCouponList;
    private String defaultCouponId;
    @Override
    protected ProductCouponViewHold onCreateItemView(ViewGroup viewGroup, int i) {
        return ProductCouponViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ProductCouponViewHold holder, final ProductCouponModel bean, final int position) {
        // Every row gets the same shared list and default id, so the holder can compare its coupon
        // against them.
        holder.bind(bean,mechatCouponList,defaultCouponId);
    }

    public void setMechatCouponList(List<ProductCouponModel> mechatCouponList) {
        this.mechatCouponList = mechatCouponList;
    }

    public void setDefaultCouponId(String defaultCouponId) {
        this.defaultCouponId = defaultCouponId;
    }
}
