/*
 * Carries a coupon-center time id and a member id; no constructor sets them, so both stay null
 * until their setters run.
 */
package com.jq.mz.network.models.requests;

public class GetCouponListByRecBeginDateRequest {

    public String getCouponCenterTimeId() {
        return couponCenterTimeId;
    }

    /**
     * Per the field comment, pass this when the claim-now button on the coupon center home is
     * tapped.
     */
    public void setCouponCenterTimeId(String couponCenterTimeId) {
        this.couponCenterTimeId = couponCenterTimeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * couponCenterTimeId：入参 String 该字段在点击卡券中心首页的立即领取时传入
     * memberId：会员id
     *
     */


    String couponCenterTimeId;
    String memberId;


}
