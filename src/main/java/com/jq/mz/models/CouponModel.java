/*
 * Wraps the CouponActivityModel list given at construction; the getter returns that same list
 * reference, so callers' changes show through.
 */
package com.jq.mz.models;

import java.util.List;

public class CouponModel {

    private List<CouponActivityModel> couponList;

    public CouponModel(List<CouponActivityModel> couponList) {
        this.couponList = couponList;
    }

    public List<CouponActivityModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponActivityModel> couponList) {
        this.couponList = couponList;
    }
}
