/*
 * Read-only result holding an int amountType and four strings for integral, denomination, discount
 * and displayName.
 */
package com.jq.mz.models;

public class CouponRainSettleModel {
    /**
     * amountType is an int while the amount fields are strings; no code here ties one to the
     * other.
     */
    private int amountType;
    private String integral;
    private String denomination;
    private String discount;
    private String displayName;

    public int getAmountType() {
        return amountType;
    }

    public String getIntegral() {
        return integral;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDisplayName() {
        return displayName;
    }
}
