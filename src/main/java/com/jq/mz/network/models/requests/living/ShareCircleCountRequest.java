/*
 * Pairs a member id with a circle id; both are write-only and set only through these setters.
 */
package com.jq.mz.network.models.requests.living;

public class ShareCircleCountRequest {
    private String memberId;
    private String circleId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
