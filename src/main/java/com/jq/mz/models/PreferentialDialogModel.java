/*
 * Base type for entries that share a receive-gate flag and its content text. Four static nested
 * subclasses each add one payload: a received coupon, a receivable coupon, a list of coupons, or
 * activity details. Code holding a list of the base type can tell entries apart with instanceof
 * and still read the two shared fields from any of them. Fields are package-private, so classes in
 * this package can also read them directly.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.CouponSimpleView;

import java.util.List;

public class PreferentialDialogModel {

    /**
     * Every subclass inherits this flag, and it stays false until a caller sets it.
     */
    boolean showRedReceiveGate;

    String redReceiveContent;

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

    /**
     * Wraps one CouponSimpleView and has the same shape as ReceiveAbleCoupon, so the subclass, not
     * the data, marks which kind an entry is.
     */
    public static class ReceivedCoupon extends PreferentialDialogModel {
        CouponSimpleView receivedCoupon ;

        public CouponSimpleView getReceivedCoupon() {
            return receivedCoupon;
        }

        public void setReceivedCoupon(CouponSimpleView receivedCoupon) {
            this.receivedCoupon = receivedCoupon;
        }
    }

    public static class ReceiveAbleCoupon extends PreferentialDialogModel {

        CouponSimpleView receiveAbleCoupon;

        public CouponSimpleView getReceiveAbleCoupon() {
            return receiveAbleCoupon;
        }


        public void setReceiveAbleCoupon(CouponSimpleView receiveAbleCoupon) {
            this.receiveAbleCoupon = receiveAbleCoupon;
        }
    }

    /**
     * Carries a whole list of CouponSimpleView entries in one item rather than one coupon per
     * item.
     */
    public static class PreferentialCouponList extends PreferentialDialogModel {

        private List<CouponSimpleView> preferentialCouponList;

        public List<CouponSimpleView> getPreferentialCouponList() {
            return preferentialCouponList;
        }

        public void setPreferentialCouponList(List<CouponSimpleView> preferentialCouponList) {
            this.preferentialCouponList = preferentialCouponList;
        }
    }
    /**
     * Activity details, including begin and end times, are all kept as strings, and nothing here
     * parses or compares them.
     */
    public static class ActivityBean extends PreferentialDialogModel {
        /**
         * 活动类型
         */
        String activityType;
        /**
         * 活动开始时间
         */
        String activityBeginTime;
        /**
         * 活动结束时间
         */
        String activityEndTime;

        /**
         * 优惠类型
         */
        String preferentialType;
        /**
         * 优惠信息
         */
        String preferentialInfo;

        /**
         * 活动平台角标
         */
        String showFlag;
        /**
         * 优惠金额或折扣
         */
        private String preferentialTypeDesc;

        public String getPreferentialTypeDesc() {
            return preferentialTypeDesc;
        }

        public void setPreferentialTypeDesc(String preferentialTypeDesc) {
            this.preferentialTypeDesc = preferentialTypeDesc;
        }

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

        public String getPreferentialType() {
            return preferentialType;
        }

        public void setPreferentialType(String preferentialType) {
            this.preferentialType = preferentialType;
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
}
