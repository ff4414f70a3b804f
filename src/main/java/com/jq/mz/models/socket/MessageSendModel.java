/*
 * Write-only holder: message and messageType are set through setters and have no getters, and
 * messageType is a String here.
 */
package com.jq.mz.models.socket;

public class MessageSendModel {
    private String message;
    private String messageType;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
