package com.jq.mz.models;

/**
 * Read-only type, name and int couponCount, which is zero when not filled.
 */
public class MemberCouponCoutModel {
    private String type;
    private String name;
    private int couponCount;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCouponCount() {
        return couponCount;
    }
}
