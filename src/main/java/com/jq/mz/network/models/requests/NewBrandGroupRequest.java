/*
 * Holds a brandTeamTypeId and a member id for a brand group query; both are null until their
 * setters run.
 */
package com.jq.mz.network.models.requests;

public class NewBrandGroupRequest {
    private String brandTeamTypeId;
    private String memberId;

    public String getBrandTeamTypeId() {
        return brandTeamTypeId;
    }

    public void setBrandTeamTypeId(String brandTeamTypeId) {
        this.brandTeamTypeId = brandTeamTypeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
