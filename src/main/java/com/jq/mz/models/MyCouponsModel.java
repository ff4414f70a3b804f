package com.jq.mz.models;

/**
 * Coupon record filled in one step by setCouponData; only couponDes, activityType and couponType
 * can be read back.
 */
public class MyCouponsModel {
    private String couponDes;
    private String activityType;
    private String couponType;
    private String activityAreaId;
    private String activityAreaName;
    private String preferentialType;

    public String getCouponDes() {
        return couponDes;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCouponType() {
        return couponType;
    }

    /**
     * Sets all six fields in one call, so no partial update is possible. The arguments are
     * positional and their order differs from the field order, so swapping two strings compiles
     * without any error.
     */
    public void setCouponData(String activityAreaId, String activityAreaName, String preferentialType, String couponDes, String activityType, String couponType) {
        this.activityAreaId = activityAreaId;
        this.activityAreaName = activityAreaName;
        this.preferentialType = preferentialType;
        this.couponDes = couponDes;
        this.activityType = activityType;
        this.couponType = couponType;
    }
}
