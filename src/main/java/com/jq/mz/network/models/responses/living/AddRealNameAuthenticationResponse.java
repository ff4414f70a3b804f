/*
 * Read-only result holding a success flag and a message string.
 */
package com.jq.mz.network.models.responses.living;

public class AddRealNameAuthenticationResponse {
    private boolean success;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
