/*
 * Holds one coupon's text, amount, threshold, id and two flags, canUse and isSelect. The amount
 * and threshold are stored as strings and turned into doubles only when read.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import com.jq.mz.utils.Tool;

public class ProductCouponModel {

    public String getCouponDescrip() {
        return couponDescrip;
    }

    public void setCouponDescrip(String couponDescrip) {
        this.couponDescrip = couponDescrip;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    private String couponDescrip;
    private boolean canUse;
    private String money;
    private String id;
    private String minimum;
    /**
     * Null or empty money reads as 0. Otherwise the string passes through Tool.formatPrice with 2,
     * and Double.valueOf parses the result, throwing NumberFormatException if it is not numeric.
     */
    public double getMoney() {
        return TextUtils.isEmpty(money) ? 0 :Double.valueOf(Tool.formatPrice(money, 2));
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same parsing as getMoney, applied to minimum, with the same 0 for a null or empty value.
     */
    public double getMinimum() {
        return TextUtils.isEmpty(minimum) ? 0 : Double.valueOf(Tool.formatPrice(minimum,2));
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
