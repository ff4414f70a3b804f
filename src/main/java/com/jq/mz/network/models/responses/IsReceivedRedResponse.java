/*
 * Holds one string value, redPopType, that is stored and returned unchanged. It is null until set.
 */
package com.jq.mz.network.models.responses;

public class IsReceivedRedResponse {
    private String redPopType;

    public String getRedPopType() {
        return redPopType;
    }

    public void setRedPopType(String redPopType) {
        this.redPopType = redPopType;
    }
}
