/*
 * Result flag with a message; success is false unless a value is supplied.
 */
package com.jq.mz.network.models.responses;

public class CancellationResponse {
    private boolean success;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
