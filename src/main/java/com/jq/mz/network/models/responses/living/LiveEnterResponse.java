/*
 * Holds one status string, read through getStatus and never changed by this class.
 */
package com.jq.mz.network.models.responses.living;

public class LiveEnterResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
