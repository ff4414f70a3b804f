/*
 * Write-only holder: mchtId, activityType and cutOrderId are set through setters and have no
 * getters, so any reading happens outside the class.
 */
package com.jq.mz.models;

public class UpdateStockMode {
    private String mchtId;
    private String activityType;
    private String cutOrderId;

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCutOrderId(String cutOrderId) {
        this.cutOrderId = cutOrderId;
    }
}
