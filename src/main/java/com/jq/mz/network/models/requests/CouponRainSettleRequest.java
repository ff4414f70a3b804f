/*
 * Bundles a record id, member id and score for settling a coupon-rain reward, all set only by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

/**
 * 结算积分奖励
 */
public class CouponRainSettleRequest {
    private String recordId;
    private String memberId;
    /**
     * The score is kept as a String, so no numeric range is checked here.
     */
    private String score;

    public CouponRainSettleRequest(String recordId, String memberId, String score) {
        this.recordId = recordId;
        this.memberId = memberId;
        this.score = score;
    }

}
