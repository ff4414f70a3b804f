/*
 * Read-only pair of a string code and an int messageType, which stays 0 when absent.
 */
package com.jq.mz.models;

public class SocketMessage {
    private String code;
    private int messageType;

    public String getCode() {
        return code;
    }

    public int getMessageType() {
        return messageType;
    }
}
