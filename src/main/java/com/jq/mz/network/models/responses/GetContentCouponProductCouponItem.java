/*
 * One product coupon item: message type, int product id, coupon id, picture, name, money and a
 * no-threshold flag kept as a string. msgType is the only settable field, so a caller can change
 * an item's message type after it is built.
 */
package com.jq.mz.network.models.responses;

public class GetContentCouponProductCouponItem {
    private String msgType;
    private int productId;
    private String couponId;
    private String pic;
    private String name;
    private String money;
    private String noThreshold;

    public String getMsgType() {
        return msgType;
    }

    public int getProductId() {
        return productId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getNoThreshold() {
        return noThreshold;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
