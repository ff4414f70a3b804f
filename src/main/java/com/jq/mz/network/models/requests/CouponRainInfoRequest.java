/*
 * Wraps a single member id, fixed at construction.
 */
package com.jq.mz.network.models.requests;

public class CouponRainInfoRequest {
    private String memberId;

    public CouponRainInfoRequest(String memberId) {
        this.memberId = memberId;
    }
}
