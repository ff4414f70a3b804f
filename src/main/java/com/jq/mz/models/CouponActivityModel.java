/*
 * Holds one coupon's claim rules and the member's claim history, and answers two separate checks
 * on them. canGetCoupon looks only at whether the member already holds the coupon. getCanReceive
 * applies the claim limit type and packs its verdict, plus any error text, into a ToastModel. The
 * two checks read different fields and neither calls the other.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class CouponActivityModel {
    /**
     * Coupon amount; neither check reads it.
     */
    private double money;

    private String needIntegral;//是否需要积分，0 不需要，1 需要
    private int recType;//优惠券领取方式 1：免费领用，2：领用即减积分，3：满足下单后领用

    private int couponId;//优惠券ID
    private double minimum;//优惠券领取最小金额

    private int memberCouponCount;//用户已领取该优惠券的数量

    private int recEach;//每人限领张数
    private int recLimitType;//领取限制方式。1表示不限制，2表示每人限领多少张，3表示限领总数
    private String memberIsHasCouponType;//用户是否已经领取当前优惠卷,1已领取，0未领取

    public String getMemberIsHasCouponType() {
        return memberIsHasCouponType;
    }

    public void setMemberIsHasCouponType(String memberIsHasCouponType) {
        this.memberIsHasCouponType = memberIsHasCouponType;
    }

    public int getRecLimitType() {
        return recLimitType;
    }

    public void setRecLimitType(int recLimitType) {
        this.recLimitType = recLimitType;
    }

    public int getRecEach() {
        return recEach;
    }

    public void setRecEach(int recEach) {
        this.recEach = recEach;
    }

    public int getMemberCouponCount() {
        return memberCouponCount;
    }

    public void setMemberCouponCount(int memberCouponCount) {
        this.memberCouponCount = memberCouponCount;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public String getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(String needIntegral) {
        this.needIntegral = needIntegral;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    /**
     * True only when memberIsHasCouponType is exactly "0". Null, empty, "1" or any other value
     * yields false, and the isEmpty test keeps a null from reaching equals.
     */
    public boolean canGetCoupon() {
        if(!TextUtils.isEmpty(memberIsHasCouponType) && memberIsHasCouponType.equals("0")) {
            return true;
        }
        return false;
    }


    /**
     * Reads the limits from the couponModel argument, not from this instance. Example: with
     * recLimitType 2, recEach 3 and memberCouponCount 2, canReceive is true; with a count of 3 it
     * is false and the message reads "每人限领3张优惠券". Type 3 passes without any total being checked
     * here. A type outside 1 to 3 matches no case, so canReceive stays false and no error text is
     * set.
     */
    public ToastModel getCanReceive(CouponActivityModel couponModel) {
        ToastModel toastModel = new ToastModel();
        boolean canReceive = false;
        switch (couponModel.getRecLimitType()) {
            case 1:
                //不限制
                canReceive = true;
                break;
            case 2:
                //限领多少张
                if (couponModel.getMemberCouponCount() < couponModel.getRecEach()) {
                    canReceive = true;
                } else {
                    toastModel.setErrorMsg("每人限领" + couponModel.getRecEach() + "张优惠券");
                }
                break;
            case 3:
                //限领总数
                canReceive = true;
                break;
        }
        toastModel.setCanReceive(canReceive);
        return toastModel;
    }


}
