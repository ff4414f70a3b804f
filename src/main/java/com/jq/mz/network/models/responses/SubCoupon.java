/*
 * Holds one coupon's data as eight plain strings, each read and written by its own getter and
 * setter with no conversion or checks. No constructor sets anything, so every field stays null
 * until its setter runs.
 */
package com.jq.mz.network.models.responses;

public class SubCoupon {

    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the accessors, and none of them is final.
     */
    String couponTypeDesc;
    String couponType;
    String couponInfoStr;
    String recType;
    String preferentialInfo;
    String msgType;
    /**
     * Kept as a string like the rest: the class does no parsing, so any comparison or numeric use
     * of it is left to the caller.
     */
    String couponId;
    String preferentialType;

    public String getCouponTypeDesc() {
        return couponTypeDesc;
    }

    public void setCouponTypeDesc(String couponTypeDesc) {
        this.couponTypeDesc = couponTypeDesc;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponInfoStr() {
        return couponInfoStr;
    }

    public void setCouponInfoStr(String couponInfoStr) {
        this.couponInfoStr = couponInfoStr;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }
}
