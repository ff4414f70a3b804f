/*
 * Holds a total and a coupon amount, set together by the constructor. The fields are public, so
 * code can read or change them without the accessors.
 */
package com.jq.mz.models;

public class OutCouponModel {
    public OutCouponModel(double _totolMoney, double _couponMoney) {
        totolMoney = _totolMoney;
        couponMoney = _couponMoney;
    }

    public double totolMoney;
    public double couponMoney;

    public double getTotolMoney() {
        return totolMoney;
    }

    public void setTotolMoney(double totolMoney) {
        this.totolMoney = totolMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }
}
