/*
 * Read-only gift rule holding a type, a minimum, three flag-and-value groups for integral, coupon
 * and product, and a sumFlag. Every field is a String, so numbers such as integral, minimum and
 * productNum must be parsed by the caller.
 */
package com.jq.mz.models;

public class ShopFullGiveBean {
    private String type;
    private String integralFlag;
    private String integral;
    private String minimum;
    private String sumFlag;
    private String couponFlag;
    private String couponNameGroup;
    private String productFlag;
    private String productName;
    private String productNum;

    public String getType() {
        return type;
    }

    public String getIntegralFlag() {
        return integralFlag;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getSumFlag() {
        return sumFlag;
    }

    public String getCouponFlag() {
        return couponFlag;
    }

    public String getCouponNameGroup() {
        return couponNameGroup;
    }

    public String getProductFlag() {
        return productFlag;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }
}
