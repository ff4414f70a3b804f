/*
 * Mutable coupon record with a field-by-field copy: copyCoupon reads every value of another
 * instance through its getters and stores it through this instance's setters. Several getters
 * convert values on the way out. Discount, max discount and minimum count are stored as strings
 * but returned as numbers, with empty or null giving 0. The two expiry getters replace an empty
 * value with "0" in the field itself. Because copyCoupon goes through those getters, copying can
 * rewrite values in both the source and the target.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class PlatformCouponsList {

    private String id ;
    /**
     * Both flags start false, so a new coupon is unusable and unselected until they are set.
     */
    private boolean canUser = false;
    private boolean isSelect = false;
    //优惠金额
    private double money ;
    //消费额度
    private double minimum;
    //可用开始时间
    private String expiryBeginDate ;
    //可用结束时间
    private String expiryEndDate;
    //优惠券类型
    private String couponType;
    private String typeIds;
    private String canSuperpose;
    private String conditionType;
    private String discount;
    //最大折扣限制
    private String maxDiscountMoney;
    //购买量
    private String minicount;

    private double couponMoney;

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * getPreferentialType and getCouponPreferentialType read the same couponPreferentialType
     * field, and either setter overwrites it.
     */
    public String getPreferentialType() {
        return couponPreferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.couponPreferentialType = preferentialType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    /**
     * Empty or null text gives 0. Otherwise Double.valueOf parses the text, so non-numeric text
     * throws NumberFormatException. For example, "8.5" gives 8.5.
     */
    public double getDiscount() {
        return TextUtils.isEmpty(discount)?0:Double.valueOf(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public double getMaxDiscountMoney() {
        return TextUtils.isEmpty(maxDiscountMoney)?0:Double.valueOf(maxDiscountMoney);
    }

    public void setMaxDiscountMoney(String maxDiscountMoney) {
        this.maxDiscountMoney = maxDiscountMoney;
    }

    /**
     * Follows the same rule as getDiscount but parses an int, so "2" gives 2 while "2.0" throws
     * NumberFormatException.
     */
    public int getMinicount() {
        return TextUtils.isEmpty(minicount)?0:Integer.valueOf(minicount);
    }

    public void setMinicount(String minicount) {
        this.minicount = minicount;
    }
    public boolean isCanUser() {
        return canUser;
    }

    public void setCanUser(boolean canUser) {
        this.canUser = canUser;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    /**
     * Writes "0" into the field when it is empty or null. After one call the stored value is "0",
     * and later emptiness checks no longer treat it as unset.
     */
    public String getExpiryBeginDate() {

        if (TextUtils.isEmpty(expiryBeginDate)) {
            expiryBeginDate = "0";
        }

        return expiryBeginDate;
    }

    public void setExpiryBeginDate(String expiryBeginDate) {
        this.expiryBeginDate = expiryBeginDate;
    }

    public String getExpiryEndDate() {

        if (TextUtils.isEmpty(expiryEndDate)) {
            expiryEndDate = "0";
        }
        return expiryEndDate;
    }

    public void setExpiryEndDate(String expiryEndDate) {
        this.expiryEndDate = expiryEndDate;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getCanSuperpose() {
        return canSuperpose;
    }

    public void setCanSuperpose(String canSuperpose) {
        this.canSuperpose = canSuperpose;
    }


    private String couponTypeName;
    //优惠券推荐类型
    private String recType;
    private String currentDate;
    private String linkValue;
    private String linkType;
    private String couponPreferentialType;
    private String describeContent;
    private String preferentialInfo;
    private String useDescription;
    //领取方式
    private String receiveType;

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }


    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getCouponPreferentialType() {
        return couponPreferentialType;
    }

    public void setCouponPreferentialType(String couponPreferentialType) {
        this.couponPreferentialType = couponPreferentialType;
    }

    public String getDescribeContent() {
        return describeContent;
    }

    public void setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
    }

    public String getUseDescription() {
        return useDescription;
    }

    public void setUseDescription(String useDescription) {
        this.useDescription = useDescription;
    }


    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }


    /**
     * Copies every field from coupon, which must be non-null. Reading the expiry dates through the
     * source getters turns an empty source date into "0" both here and in the source. The
     * numeric-string fields round-trip through their number getters: a source discount of ""
     * becomes "0.0" here, "8" becomes "8.0", and a minicount of "" becomes "0".
     */
    public void copyCoupon(PlatformCouponsList coupon) {
        setId(coupon.getId());
        setMoney(coupon.getMoney());
        setMinimum(coupon.getMinimum());
        setExpiryBeginDate(coupon.getExpiryBeginDate());
        setExpiryEndDate(coupon.getExpiryEndDate());
        setCouponType(coupon.getCouponType());
        setTypeIds(coupon.getTypeIds());
        setCanSuperpose(coupon.getCanSuperpose());

        setCanUser(coupon.isCanUser());
        setSelect(coupon.isSelect());

        setCouponTypeName(coupon.getCouponTypeName());
        setRecType(coupon.getRecType());
        setCurrentDate(coupon.getCurrentDate());
        setLinkType(coupon.getLinkType());
        setLinkValue(coupon.getLinkValue());
        setCouponPreferentialType(coupon.getCouponPreferentialType());
        setDescribeContent(coupon.getDescribeContent());
        setPreferentialInfo(coupon.getPreferentialInfo());
        setUseDescription(coupon.getUseDescription());
        setReceiveType(coupon.getReceiveType());

        setDiscount(String.valueOf(coupon.getDiscount()));
        setMoney(coupon.getMoney());
        setCouponType(coupon.getCouponType());
        setTypeIds(coupon.getTypeIds());
        setExpiryBeginDate(coupon.getExpiryBeginDate());
        setMinimum(coupon.getMinimum());
        setId(coupon.getId());
        setMaxDiscountMoney(String.valueOf(coupon.getMaxDiscountMoney()));
        setMinicount(String.valueOf(coupon.getMinicount()));
        setConditionType(coupon.getConditionType());

        // couponMoney is copied on its own and is not derived here from money, discount or
        // minimum.
        setCouponMoney(coupon.getCouponMoney());
    }
}
