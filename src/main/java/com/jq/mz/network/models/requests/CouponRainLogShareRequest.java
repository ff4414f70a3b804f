/*
 * Request body pairing a coupon rain id with a member id, held in private fields with no getters
 * and set only by the constructor.
 */
package com.jq.mz.network.models.requests;

public class CouponRainLogShareRequest {
    private String couponRainId;
    private String memberId;

    public CouponRainLogShareRequest(String couponRainId, String memberId) {
        this.couponRainId = couponRainId;
        this.memberId = memberId;
    }
}
