/*
 * Wraps a list of product coupon items so the list can be passed or parsed as one object. The list
 * is null until it is set.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;

import java.util.List;

public class ProductCouponList {

    List<GetContentCouponProductCouponItem> productCouponList;

    public List<GetContentCouponProductCouponItem> getProductCouponList() {
        return productCouponList;
    }

    public void setProductCouponList(List<GetContentCouponProductCouponItem> productCouponList) {
        this.productCouponList = productCouponList;
    }
}
