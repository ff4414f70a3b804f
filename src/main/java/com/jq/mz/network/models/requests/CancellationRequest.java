/*
 * Pairs a member id with a reason, both fixed at construction since no setters exist.
 */
package com.jq.mz.network.models.requests;

public class CancellationRequest {
    private String memberId;
    private String reason;

    public CancellationRequest(String memberId, String reason) {
        this.memberId = memberId;
        this.reason = reason;
    }
}
