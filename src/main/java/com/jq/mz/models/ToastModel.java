/*
 * Holds a flag, canReceive, and a message string, errorMsg. The flag defaults to false and the
 * message to null until their setters run.
 */
package com.jq.mz.models;

public class ToastModel {
    private boolean canReceive;
    private String errorMsg;

    public boolean isCanReceive() {
        return canReceive;
    }

    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
