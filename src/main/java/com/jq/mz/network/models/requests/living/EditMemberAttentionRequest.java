/*
 * Collects five String values through setters and names three members: the caller, a
 * releaseMemberId and an attentionMemberId.
 */
package com.jq.mz.network.models.requests.living;

public class EditMemberAttentionRequest {
    private String memberId;
    private String releaseMemberId;
    private String attentionMemberId;
    /**
     * attentionCount is a String, so a count is passed as text and nothing here checks that it is
     * numeric.
     */
    private String attentionCount;
    private String type;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseMemberId(String releaseMemberId) {
        this.releaseMemberId = releaseMemberId;
    }

    public void setAttentionMemberId(String attentionMemberId) {
        this.attentionMemberId = attentionMemberId;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
