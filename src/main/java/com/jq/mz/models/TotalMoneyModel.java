/*
 * Holds money figures for one activity area: its id and name, a preference type, and separate
 * totals for goods, coupon, deduction, settlement and product-level saving. All amounts are
 * doubles set together by the constructor and changed only through setters. Nothing here derives
 * lastMoney from the other amounts, so callers must keep them consistent themselves.
 */
package com.jq.mz.models;

public class TotalMoneyModel {
    private String activityAreaId;//专柜id
    private String activityAreaName;//专柜name
    private String preferentialType;
    /**
     * The amounts are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Round
     * or format them before display or equality checks.
     */
    private double totalMoney;//总金额
    private double couponMoney;//优惠卷金额
    private double lastMoney;//结算金额
    private double deductMoney;//抵扣总金额
    /**
     * The 0.0 initialiser is always overwritten, because the only constructor assigns this field
     * too.
     */
    private double productCouponMoney=0.0;//满减送，满折的具体优惠金额

    /**
     * Takes eight positional arguments, the last five of them doubles in a row. Swapping two
     * amounts compiles and silently assigns them to the wrong fields.
     */
    public TotalMoneyModel(String activityAreaId, String activityAreaName, String preferentialType, double totalMoney, double couponMoney, double lastMoney, double deductMoney, double productCouponMoney) {
        this.activityAreaId = activityAreaId;
        this.activityAreaName = activityAreaName;
        this.preferentialType = preferentialType;
        this.totalMoney = totalMoney;
        this.couponMoney = couponMoney;
        this.lastMoney = lastMoney;
        this.deductMoney = deductMoney;
        this.productCouponMoney = productCouponMoney;
    }
    public double getProductCouponMoney() {
        return productCouponMoney;
    }

    public void setProductCouponMoney(double productCouponMoney) {
        this.productCouponMoney = productCouponMoney;
    }
    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String cperferentialTelxt) {
        this.preferentialType = cperferentialTelxt;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(double lastMoney) {
        this.lastMoney = lastMoney;
    }
}
