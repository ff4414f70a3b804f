/*
 * Read-only socket payload carrying a single message string.
 */
package com.jq.mz.models.socket;

public class MessageCommentOrderModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
