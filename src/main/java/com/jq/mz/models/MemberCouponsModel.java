/*
 * Member coupon record that mixes numeric fields (id, minimum, money and discount) with two values
 * stored as strings. getMinicount parses its string into an int and getMaxDiscountMoney parses its
 * string into a double, each returning 0 when the string is null or empty. The setters for those
 * two take strings while the getters return numbers, so copying a value from one object to another
 * needs a conversion. The dates stay as raw strings.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class MemberCouponsModel {

    private int memberCouponId;
    private String conditionType;
    private String preferentialType;
    private String couponName;
    private double minimum;
    private double money;
    private String expiryBeginDate;
    private String expiryEndDate;
    /**
     * Plain double with a default of 0; unlike maxDiscountMoney, it is neither parsed nor checked
     * for null.
     */
    private double discount ;
    private String minicount ;
    private String maxDiscountMoney;

    /**
     * Parses the string on every call: "3" gives 3, null or "" gives 0, and text such as "2.5" or
     * "abc" throws NumberFormatException.
     */
    public int getMinicount() {
        return TextUtils.isEmpty(minicount) ? 0 : Integer.valueOf(minicount);
    }

    public void setMinicount(String minicount) {
        this.minicount = minicount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Parses the string on every call: "15.5" gives 15.5, null or "" gives 0, and non-numeric text
     * throws NumberFormatException. An unset value and an explicit "0" both read as 0.
     */
    public double getMaxDiscountMoney() {
        return TextUtils.isEmpty(maxDiscountMoney) ? 0 : Double.valueOf(maxDiscountMoney);
    }

    public void setMaxDiscountMoney(String maxDiscountMoney) {
        this.maxDiscountMoney = maxDiscountMoney;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public int getMemberCouponId() {
        return memberCouponId;
    }

    public void setMemberCouponId(int memberCouponId) {
        this.memberCouponId = memberCouponId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public void setExpiryEndDate(String expiryEndDate) {
        this.expiryEndDate = expiryEndDate;
    }

    public String getExpiryBeginDate() {
        return expiryBeginDate;
    }

    public void setExpiryBeginDate(String expiryBeginDate) {
        this.expiryBeginDate = expiryBeginDate;
    }
}
