/*
 * Bundles a mobile number, a member coupon id and a member id for a coupon transfer; all three are
 * fixed at construction and have no accessors.
 */
package com.jq.mz.network.models.requests;

public class GiveCouponRequest {
    private String mobile;
    private String memberCouponId;
    private String memberId;
    public GiveCouponRequest(String mobile, String memberCouponId, String memberId) {
        this.mobile = mobile;
        this.memberCouponId = memberCouponId;
        this.memberId = memberId;
    }
}
