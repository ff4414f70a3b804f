/*
 * Pairs an activity area id with a list of CouponActivityModel entries. Both fields start null and
 * change only through the setters, since the class has only the implicit no-arg constructor.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CouponActivityModel;

import java.util.List;

public class ActivityAreaCouponResponse {

    private String activityAreaId;

    private List<CouponActivityModel> couponList;

    public List<CouponActivityModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponActivityModel> couponList) {
        this.couponList = couponList;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }
}
