/*
 * Claim request naming the coupon and the member; the constructor takes the coupon id first.
 */
package com.jq.mz.network.models.requests;

/**
 * 领取优惠券请求
 */
public class GetCouponRequest {
    public GetCouponRequest(String couponId, String memberId) {
        this.couponId = couponId;
        this.memberId = memberId;

    }

    public String couponId;
    public String memberId;


}
