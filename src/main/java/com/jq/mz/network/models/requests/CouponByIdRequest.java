/*
 * Holds ids and a verify code, filled either by the five-argument constructor or by the
 * no-argument one plus setters; type and receiveType are reachable only through setters.
 */
package com.jq.mz.network.models.requests;

public class CouponByIdRequest {
    private String couponActivityId;
    private String couponAreaId;
    private String couponId;
    private String memberId;
    private String verifyCode;
    private String type;
    private String receiveType;

    /**
     * With this constructor couponActivityId, couponAreaId and verifyCode stay null, since none of
     * them has a setter.
     */
    public CouponByIdRequest() {
    }

    public CouponByIdRequest(String couponActivityId, String couponAreaId, String couponId, String memberId, String verifyCode) {
        this.couponActivityId = couponActivityId;
        this.couponAreaId = couponAreaId;
        this.couponId = couponId;
        this.memberId = memberId;
        this.verifyCode = verifyCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }
}
