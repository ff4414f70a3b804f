/*
 * Describes one coupon-related row with a title and subtitle, two money values, a set of boolean
 * flags, and id, rec type, needed integral and buy-send text. Five constructors each fill a
 * different subset of fields; anything a constructor skips starts as false, 0.0 or null, and
 * couponId, recType, needIntegral and isHasCoupon are set only through setters.
 */
package com.jq.mz.models;

/**
 * 优惠券，标题，副标题
 */

public class ShopCouponModel {
    private String title;
    private String subTitle;
    /**
     * totolMoney is a double while couponMoney is a String, so any arithmetic between the two
     * amounts needs a parse first.
     */
    private double totolMoney;
    private String couponMoney;
    private String buySend;
    private boolean sumFlag;
    private boolean coupons;
    private boolean fullDiscount;
    private boolean integralFlag;
    private boolean couponFlag;
    private boolean couponNameGroup;
    private boolean fullCut;
    private boolean isHasCoupon;
    private String couponId;

    private String recType;
    private String needIntegral;

    /**
     * Only title, subTitle and fullDiscount are set; both money fields stay at 0.0 and null.
     */
    public  ShopCouponModel(String title, String subTitle, boolean fullDiscount){
        this.title = title;
        this.subTitle = subTitle;
        this.fullDiscount = fullDiscount;
    }

    public ShopCouponModel(double totolMoney, String couponMoney){
        this.totolMoney = totolMoney;
        this.couponMoney = couponMoney;
    }
    /**
     * Adds sumFlag and coupons to the two money values; fullCut and the other flags stay false.
     */
    public ShopCouponModel( double totolMoney, String couponMoney,boolean sumFlag,boolean coupons){
        this.totolMoney = totolMoney;
        this.couponMoney = couponMoney;
        this.sumFlag = sumFlag;
        this.coupons = coupons;
    }

    /**
     * Same as the four-argument form plus fullCut.
     */
    public ShopCouponModel( double totolMoney, String couponMoney,boolean sumFlag,boolean coupons,boolean fullCut){
        this.totolMoney = totolMoney;
        this.couponMoney = couponMoney;
        this.sumFlag = sumFlag;
        this.coupons = coupons;
        this.fullCut = fullCut;
    }
    /**
     * The parameter order couponFlag, couponNameGroup, integralFlag differs from the assignment
     * order, but each value still lands in the field of the same name, so callers must pass them
     * in parameter order.
     */
    public ShopCouponModel( double totolMoney, String couponMoney,boolean sumFlag,boolean coupons,boolean couponFlag,boolean couponNameGroup,boolean integralFlag){
        this.totolMoney = totolMoney;
        this.couponMoney = couponMoney;
        this.sumFlag = sumFlag;
        this.coupons = coupons;
        this.couponNameGroup = couponNameGroup;
        this.integralFlag = integralFlag;
        this.couponFlag = couponFlag;
    }

    /**
     * Chosen when the first argument is a String: it stores buySend instead of totolMoney, which
     * stays 0.0; a null first argument also picks this form because a double cannot be null.
     */
    public ShopCouponModel( String buySend, String couponMoney,boolean sumFlag,boolean coupons,boolean couponFlag,boolean couponNameGroup,boolean integralFlag){
        this.buySend = buySend;
        this.couponMoney = couponMoney;
        this.sumFlag = sumFlag;
        this.coupons = coupons;
        this.couponNameGroup = couponNameGroup;
        this.integralFlag = integralFlag;
        this.couponFlag = couponFlag;
    }

    public double getTotolMoney() {
        return totolMoney;
    }

    public void setTotolMoney(double totolMoney) {
        this.totolMoney = totolMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public boolean isSumFlag() {
        return sumFlag;
    }

    public void setSumFlag(boolean sumFlag) {
        this.sumFlag = sumFlag;
    }

    public boolean isCoupons() {
        return coupons;
    }

    public void setCoupons(boolean coupons) {
        this.coupons = coupons;
    }

    public boolean isFullDiscount() {
        return fullDiscount;
    }

    public void setFullDiscount(boolean fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public boolean isIntegralFlag() {
        return integralFlag;
    }

    public void setIntegralFlag(boolean integralFlag) {
        this.integralFlag = integralFlag;
    }

    public boolean isCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(boolean couponFlag) {
        this.couponFlag = couponFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    /**
     * Read with a get prefix, unlike the other boolean getters, so callers must look for
     * getCouponNameGroup.
     */
    public boolean getCouponNameGroup() {
        return couponNameGroup;
    }

    public void setCouponNameGroup(boolean couponNameGroup) {
        this.couponNameGroup = couponNameGroup;
    }

    public boolean isFullCut() {
        return fullCut;
    }

    public void setFullCut(boolean fullCut) {
        this.fullCut = fullCut;
    }

    public boolean isHasCoupon() {
        return isHasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        isHasCoupon = hasCoupon;
    }


    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(String needIntegral) {
        this.needIntegral = needIntegral;
    }

    public String getBuySend() {
        return buySend;
    }

    public void setBuySend(String buySend) {
        this.buySend = buySend;
    }
}
