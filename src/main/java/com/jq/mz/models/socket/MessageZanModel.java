/*
 * Read-only payload carrying a single message string.
 */
package com.jq.mz.models.socket;

public class MessageZanModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
