/*
 * Read-only pair of a recordId and a rainType string, with no setters or constructor.
 */
package com.jq.mz.models;

public class CouponRainParticipateResponse {
    private String recordId;
    private String rainType;

    public String getRecordId() {
        return recordId;
    }

    public String getRainType() {
        return rainType;
    }
}
