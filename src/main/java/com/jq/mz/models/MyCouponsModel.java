package com.jq.mz.models;

public class MyCouponsModel {
    private String couponDes;
    private String activityType;
    private String couponType;

    public String getCouponDes() {
        return couponDes;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCouponType() {
        return couponType;
    }
}
