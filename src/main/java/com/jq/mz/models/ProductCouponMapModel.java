/*
 * Holds tip text, a has-product-coupon flag and a list of child coupon models. The flag is stored
 * separately and is not derived from the list, so the two can disagree unless callers keep them in
 * step.
 */
package com.jq.mz.models;

import java.util.List;

public class ProductCouponMapModel {

    private String tips;
    private boolean isHasProductCoupon;
    private List<ProductCouponMapChildModel> productCouponList;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isHasProductCoupon() {
        return isHasProductCoupon;
    }

    public void setHasProductCoupon(boolean hasProductCoupon) {
        isHasProductCoupon = hasProductCoupon;
    }

    public List<ProductCouponMapChildModel> getProductCouponList() {
        return productCouponList;
    }

    public void setProductCouponList(List<ProductCouponMapChildModel> productCouponList) {
        this.productCouponList = productCouponList;
    }

}
