/*
 * Wraps one list of SubCoupon entries under couponMapList, with a plain getter and setter and no
 * default value.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetCouponListByRecBeginDateResponse {

    List<SubCoupon> couponMapList;

    public List<SubCoupon> getCouponMapList() {
        return couponMapList;
    }

    public void setCouponMapList(List<SubCoupon> couponMapList) {
        this.couponMapList = couponMapList;
    }
}
