/*
 * Write-only request payload pairing a memberId with a registrationId, both set through setters
 * and never read back here.
 */
package com.jq.mz.network.models.requests;

public class AddJgRelationRequest {
    private String memberId;
    private String registrationId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
