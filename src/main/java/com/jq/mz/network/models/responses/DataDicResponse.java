/*
 * One dictionary entry that pairs a status value with its description, both read-only strings.
 */
package com.jq.mz.network.models.responses;

public class DataDicResponse {
    private String statusValue;
    private String statusDesc;

    public String getStatusValue() {
        return statusValue;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
