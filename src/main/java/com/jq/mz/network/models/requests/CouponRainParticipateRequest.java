/*
 * Holds a member id and a coupon-rain id, set once by the constructor; no getters or setters are
 * provided.
 */
package com.jq.mz.network.models.requests;

/**
 * 参与积分  请求类
 */
public class CouponRainParticipateRequest {
    private String memberId;
    private String couponRainId;

    public CouponRainParticipateRequest(String memberId, String couponRainId) {
        this.memberId = memberId;
        this.couponRainId = couponRainId;
    }

}
