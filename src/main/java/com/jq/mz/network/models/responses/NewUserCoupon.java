/*
 * Describes one coupon by its validity dates, amount, threshold, name and discount terms, all held
 * as strings with no parsing or validation. The constructor sets six of the fields;
 * preferentialType, discount and maxDiscountMoney stay null until their setters are called.
 */
package com.jq.mz.network.models.responses;

/**
 * No no-argument constructor is declared, so any code creating a coupon directly must supply the
 * six constructor values.
 */
public class NewUserCoupon  {

    private String expiryBeginDate;
    private String expiryEndDate;
    /**
     * Kept as text as received; code that needs arithmetic on money, minimum, discount or
     * maxDiscountMoney has to parse it first.
     */
    private String money;
    private String minimum;
    private String name;
    private String recEach;
    /**
     * preferentialType, discount and maxDiscountMoney are not constructor arguments and read null
     * until set.
     */
    private String preferentialType;
    private String discount;
    private String maxDiscountMoney;

    /**
     * Dates are stored as given; nothing checks their format or that expiryBeginDate comes before
     * expiryEndDate.
     */
    public NewUserCoupon(String expiryBeginDate, String expiryEndDate, String money, String minimum, String name, String recEach) {
        this.expiryBeginDate = expiryBeginDate;
        this.expiryEndDate = expiryEndDate;
        this.money = money;
        this.minimum = minimum;
        this.name = name;
        this.recEach = recEach;
    }


    public String getRecEach() {
        return recEach;
    }

    public void setRecEach(String recEach) {
        this.recEach = recEach;
    }

    public String getExpiryBeginDate() {
        return expiryBeginDate;
    }

    public void setExpiryBeginDate(String expiryBeginDate) {
        this.expiryBeginDate = expiryBeginDate;
    }

    public String getExpiryEndDate() {
        return expiryEndDate;
    }

    public void setExpiryEndDate(String expiryEndDate) {
        this.expiryEndDate = expiryEndDate;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMaxDiscountMoney() {
        return maxDiscountMoney;
    }

    public void setMaxDiscountMoney(String maxDiscountMoney) {
        this.maxDiscountMoney = maxDiscountMoney;
    }
}
