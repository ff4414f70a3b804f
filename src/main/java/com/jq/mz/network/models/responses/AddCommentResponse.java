/*
 * Holds a boolean activity flag, an integral value kept as a string and a sub-order id, with plain
 * accessors and the implicit no-arg constructor.
 */
package com.jq.mz.network.models.responses;

public class AddCommentResponse {
    private boolean isHasActivity;
    private String integral;
    private String subOrderId;

    /**
     * This boolean getter is named isIsHasActivity and pairs with setIsHasActivity; the field
     * defaults to false.
     */
    public boolean isIsHasActivity() {
        return isHasActivity;
    }

    public void setIsHasActivity(boolean isHasActivity) {
        this.isHasActivity = isHasActivity;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
