/*
 * Carries allowance data: a rule text, a usage begin and end time held as longs, a usage tip, two
 * double money amounts and a flag for showing the balance. Nothing is computed here; each getter
 * returns its field as stored.
 */
package com.jq.mz.models;

public class AllowanceInfoModel {

    private String rule;
    private long usageBeginTime;
    private long usageEndTime;
    private String useTip;
    /**
     * A double, so amounts carry binary floating-point rounding. Any sum of these values inherits
     * that rounding.
     */
    private double canuserLastBalanceMoney;
    private double balanceCouponMeney;
    /**
     * Starts false, so the balance is not flagged for display until setShowBalance(true) is
     * called.
     */
    private boolean isShowBalance=false;

    /**
     * Boolean accessor pair is named isShowBalance / setShowBalance, without the "is" prefix on
     * the setter.
     */
    public boolean isShowBalance() {
        return isShowBalance;
    }

    public void setShowBalance(boolean showBalance) {
        isShowBalance = showBalance;
    }

    public double getCanuserLastBalanceMoney() {
        return canuserLastBalanceMoney;
    }

    public void setCanuserLastBalanceMoney(double canuserLastBalanceMoney) {
        this.canuserLastBalanceMoney = canuserLastBalanceMoney;
    }

    public double getBalanceCouponMeney() {
        return balanceCouponMeney;
    }

    public void setBalanceCouponMeney(double balanceCouponMeney) {
        this.balanceCouponMeney = balanceCouponMeney;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public long getUsageBeginTime() {
        return usageBeginTime;
    }

    public void setUsageBeginTime(long usageBeginTime) {
        this.usageBeginTime = usageBeginTime;
    }

    public long getUsageEndTime() {
        return usageEndTime;
    }

    public void setUsageEndTime(long usageEndTime) {
        this.usageEndTime = usageEndTime;
    }

    public String getUseTip() {
        return useTip;
    }

    public void setUseTip(String useTip) {
        this.useTip = useTip;
    }
}
