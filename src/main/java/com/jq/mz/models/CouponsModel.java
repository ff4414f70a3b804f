/*
 * Coupon with ID, name, amount and minimum; both amounts are stored as given and pass through
 * price formatting on every read.
 */
package com.jq.mz.models;

import com.jq.mz.utils.Tool;

public class CouponsModel {

    private String id;
    private String name;
    private double money;
    private double minimum;

    public CouponsModel(String id, String name, double money, double minimum) {
        this.id = id;
        this.name = name;
        this.money = money;
        this.minimum = minimum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        // Passes the stored amount and 2 to Tool.formatPrice and converts the result back with
        // Double.valueOf, so the field keeps what was set while reads return the formatted value.
        return Double.valueOf(Tool.formatPrice(money,2));
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMinimum() {
        // Same conversion as getMoney, applied to minimum.
        return Double.valueOf(Tool.formatPrice(minimum,2));
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }
}
