/*
 * Holds one points record as four strings: id, title, amount and time. All start null, and since
 * amount and time are text, nothing here parses, formats or validates them.
 */
package com.jq.mz.models;

public class IntegralModel {
    private String integralId;
    private String integralTitle;
    /**
     * The amount stays a string, so sums over several records need parsing by the caller.
     */
    private String integralMoney;
    private String integralTime;

    public String getIntegralId() {
        return integralId;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public String getIntegralTitle() {
        return integralTitle;
    }

    public void setIntegralTitle(String integralTitle) {
        this.integralTitle = integralTitle;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public String getIntegralTime() {
        return integralTime;
    }

    public void setIntegralTime(String integralTime) {
        this.integralTime = integralTime;
    }
}
