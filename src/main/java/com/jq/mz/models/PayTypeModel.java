package com.jq.mz.models;

import java.io.Serializable;

/**
 * Serializable payment option with an id, a name, an icon, description texts, an amount, a minimum
 * and a defaultPay flag, the flag being the one field with a setter.
 */
public class PayTypeModel implements Serializable {
    /**
     * Read through getDefaultPay rather than an is-style getter; setDefaultPay is the only method
     * that changes it.
     */
    private boolean defaultPay;
    private String payId;
    /**
     * A double while minimum is an int; no code here compares them.
     */
    private double money;
    private String seType;
    private String describe;
    private String payName;
    private String payIcon;
    private String preferentialDesc;
    private int minimum;

    public String getPayId() {
        return payId;
    }

    public double getMoney() {
        return money;
    }

    public boolean getDefaultPay() {
        return defaultPay;
    }

    public String getSeType() {
        return seType;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayIcon() {
        return payIcon;
    }

    public String getPreferentialDesc() {
        return preferentialDesc;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setDefaultPay(boolean defaultPay) {
        this.defaultPay = defaultPay;
    }
}
