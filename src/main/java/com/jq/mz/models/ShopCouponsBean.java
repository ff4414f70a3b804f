/*
 * Plain mutable holder for one coupon offer's money, minimum, id, rec begin and end dates, rec
 * type and needed integral, all kept as strings, plus a hasCoupon flag. With no declared
 * constructor everything starts null or false, and any numeric or date parsing of the strings is
 * left to callers.
 */
package com.jq.mz.models;

public class ShopCouponsBean {
    private String money;
    private String minimum;
    private String id;
    /**
     * The field, getter and setter all spell it recBeginBate, so a rename must change all three
     * together.
     */
    private String recBeginBate;
    private String recEndDate;
    private String recType;
    private String needIntegral;
    private boolean hasCoupon;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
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

    public String getRecBeginBate() {
        return recBeginBate;
    }

    public void setRecBeginBate(String recBeginBate) {
        this.recBeginBate = recBeginBate;
    }

    public String getRecEndDate() {
        return recEndDate;
    }

    public void setRecEndDate(String recEndDate) {
        this.recEndDate = recEndDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
