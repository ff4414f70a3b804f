/*
 * Pairs a coupon id with the receive-coupon response for it, both public and both set by the
 * constructor.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.ReceiveCouponResponse;

public class CouponListener {
    public String couponId;
    public ReceiveCouponResponse response;

    public CouponListener(String couponId, ReceiveCouponResponse response) {
        this.couponId = couponId;
        this.response = response;
    }
}
