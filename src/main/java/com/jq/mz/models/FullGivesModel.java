/*
 * Read-only set of nine strings: a minimum, a type, four flag strings for sum, coupon, integral
 * and product, and three detail strings.
 */
package com.jq.mz.models;

public class FullGivesModel {
    private String minimum;
    private String type;
    /**
     * The flags are strings, not booleans; nothing here parses or checks them.
     */
    private String sumFlag;
    private String couponFlag;
    private String integralFlag;
    private String productFlag;
    private String couponNameGroup;
    private String integral;
    private String productName;

    public String getMinimum() {
        return minimum;
    }

    public String getType() {
        return type;
    }

    public String getSumFlag() {
        return sumFlag;
    }

    public String getCouponFlag() {
        return couponFlag;
    }

    public String getIntegralFlag() {
        return integralFlag;
    }

    public String getProductFlag() {
        return productFlag;
    }

    public String getCouponNameGroup() {
        return couponNameGroup;
    }

    public String getIntegral() {
        return integral;
    }

    public String getProductName() {
        return productName;
    }
}
