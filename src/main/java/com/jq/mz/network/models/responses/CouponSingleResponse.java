/*
 * Tracks whether one coupon can still be claimed, together with the limit data that decision
 * needs. setIsReceive and getCanReceive both read the limit type, the per-person allowance and the
 * claimed count from the instance passed in, not from this object. setIsReceive stores its verdict
 * in isReceive. getCanReceive returns it in a ToastModel, along with a message when the per-person
 * limit is reached. The two methods treat limit type 1 differently, so their answers can disagree.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ToastModel;

public class CouponSingleResponse {
    /**
     * Read by both isReceive and getIsReceive, and written by setReceive and by setIsReceive.
     */
    private boolean isReceive;//优惠券与领取优惠券返回字段


    private String couponName;
    private String minimum;
    private String money;
    private String couponId;
    private int recType;//领取方式
    private double needIntegral;
    private int recLimitType;//领取限制方式
    private int recEach;//每人可领取的优惠券张数
    private int memberCouponCount;//用户已领取的当前优惠券张数

    public CouponSingleResponse(String couponName, String minimum, String money,String couponId
            ,boolean isReceive,int recType,double needIntegral,int recLimitType
            ,int recEach,int memberCouponCount) {
        this.couponName = couponName;
        this.minimum = minimum;
        this.money = money;
        this.couponId = couponId;
        this.isReceive = isReceive;
        this.recType = recType;
        this.needIntegral = needIntegral;
        this.recLimitType = recLimitType;
        this.recEach = recEach;
        this.memberCouponCount = memberCouponCount;
    }


    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public double getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(double needIntegral) {
        this.needIntegral = needIntegral;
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

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public boolean getIsReceive() {
        return isReceive;
    }

    /**
     * Writes to this object but reads only the argument. Limit type 1 allows a claim only when the
     * claimed count is 0. Type 2 allows one while the count is below recEach: with recEach 3, a
     * count of 2 gives true and a count of 3 gives false. Type 3 always allows a claim. Any other
     * type leaves the result false.
     */
    public void setIsReceive(CouponSingleResponse couponReserves) {
        // 根据领取限制方式和已领取张数判断是否还能领取
        boolean canReceive = false;
        switch (couponReserves.getRecLimitType()){
            case 1:

                if (couponReserves.getMemberCouponCount() == 0){
                    canReceive = true;
                }
                break;
            case 2:
                if (couponReserves.getMemberCouponCount() < couponReserves.getRecEach()){
                    canReceive = true;
                }
                break;
            case 3:
                canReceive = true;
                break;
        }

        isReceive = canReceive;
    }

    /**
     * Unlike setIsReceive, type 1 is grouped with type 3 here and allowed whatever the claimed
     * count is. Type 2 uses the same count < recEach test. When it fails, the message built is
     * "每人限领" + recEach + "张优惠券"; with recEach 2 the number 2 appears in it. Other types give false
     * and set no message.
     */
    public ToastModel getCanReceive(CouponSingleResponse couponReserves) {
        ToastModel toastModel = new ToastModel();
        boolean canReceive =false;
        switch (couponReserves.getRecLimitType()){
            case 1:
            case 3:
                canReceive = true;
                break;
            case 2:
                if (couponReserves.getMemberCouponCount() < couponReserves.getRecEach()){
                    canReceive = true;
                }else {
                    toastModel.setErrorMsg("每人限领"+couponReserves.getRecEach()+"张优惠券");
                }
                break;
        }


        toastModel.setCanReceive(canReceive);
        return toastModel;
    }
}
