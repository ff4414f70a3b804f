/*
 * Carries the coupon and promotion details for a product: an activity type and its time span,
 * coupon lists split by state, promotion text and display flags. Every member is a plain field
 * with a getter and setter, and nothing is validated or derived.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetProductRelativeCouponInfoResponse {

    /**
     * activityType : 0
     * activityBeginTime : 09-18
     * activityEndTime : 09-18
     * redReceiveContent : 文案...
     * receiveAbleCouponList : []
     * receivedCouponList : []
     * preferentialInfo : 满100减50、满200减150、满300减250、满1000减1250
     * showFlag : 1
     */

    String activityType;
    /**
     * Begin and end times arrive as preformatted strings and are never parsed here, so any
     * ordering or comparison must parse them first.
     */
    String activityBeginTime;
    String activityEndTime;
    /**
     * The three coupon lists share the CouponSimpleView element type; each is null, not empty,
     * until a setter or a direct field write fills it.
     */
    List<CouponSimpleView> preferentialCouponList;
    /**
     * This is a primitive boolean, so it reads false when the value is never supplied.
     */
    boolean showRedReceiveGate;
    String redReceiveContent;
    List<CouponSimpleView> receiveAbleCouponList;
    List<CouponSimpleView> receivedCouponList;
    /**
     * Only this field is private. The others are package-private, so classes in this package can
     * write them directly and bypass the setters.
     */
    private String preferentialTypeDesc;
    String preferentialInfo;
    /**
     * This is kept as a String even though the sample value above is numeric, so it must be
     * compared as text rather than as a number.
     */
    String showFlag;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }


    public List<CouponSimpleView> getPreferentialCouponList() {
        return preferentialCouponList;
    }

    public void setPreferentialCouponList(List<CouponSimpleView> preferentialCouponList) {
        this.preferentialCouponList = preferentialCouponList;
    }

    public boolean isShowRedReceiveGate() {
        return showRedReceiveGate;
    }

    public void setShowRedReceiveGate(boolean showRedReceiveGate) {
        this.showRedReceiveGate = showRedReceiveGate;
    }

    public String getRedReceiveContent() {
        return redReceiveContent;
    }

    public void setRedReceiveContent(String redReceiveContent) {
        this.redReceiveContent = redReceiveContent;
    }

    public List<CouponSimpleView> getReceiveAbleCouponList() {
        return receiveAbleCouponList;
    }

    public void setReceiveAbleCouponList(List<CouponSimpleView> receiveAbleCouponList) {
        this.receiveAbleCouponList = receiveAbleCouponList;
    }

    public List<CouponSimpleView> getReceivedCouponList() {
        return receivedCouponList;
    }

    public void setReceivedCouponList(List<CouponSimpleView> receivedCouponList) {
        this.receivedCouponList = receivedCouponList;
    }

    public String getPreferentialTypeDesc() {
        return preferentialTypeDesc;
    }

    public void setPreferentialTypeDesc(String preferentialTypeDesc) {
        this.preferentialTypeDesc = preferentialTypeDesc;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

}
