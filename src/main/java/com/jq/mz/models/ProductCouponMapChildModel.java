/*
 * Holds couponId and money as strings with a msgType that setMsgType can replace; the other two
 * fields have no setters.
 */
package com.jq.mz.models;

public class ProductCouponMapChildModel {
    private String msgType;
    private String couponId;
    private String money;

    public String getCouponId() {
        return couponId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMoney() {
        return money;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
