/*
 * Collects liveBroadcastId, type and memberId through setters; type is free text, and each field
 * left unset stays null.
 */
package com.jq.mz.network.models.requests.living;

public class LivingAnchorIdAttationRequest {
    private String liveBroadcastId;
    private String type;
    private String memberId;

    public void setLiveBroadcastId(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
