/*
 * Pairs a member id with a sex type string, both set by the constructor.
 */
package com.jq.mz.network.models.requests;

public class UpdateSexRequest {
    public String memberId;
    public String sexType;

    public UpdateSexRequest(String memberId, String sexType) {
        this.memberId = memberId;
        this.sexType = sexType;
    }
}
