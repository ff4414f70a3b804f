/*
 * Describes one coupon entry of an activity area as eight text fields with getters and setters:
 * couponIds, mchtId, a product picture, money, preferential info, activity name and id, and a
 * message type.
 */
package com.jq.mz.network.models.responses;

public class GetActivityAreaCouponListBean {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String couponIds;
    String mchtId;
    String productPic;
    /**
     * money is kept as text, not a number; any calculation with it needs parsing by the caller.
     */
    String money;
    String preferentialInfo;
    String activityName;
    String msgType;
    String activityId;

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
