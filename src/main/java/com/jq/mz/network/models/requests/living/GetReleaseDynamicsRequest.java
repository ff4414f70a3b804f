/*
 * Carries memberId and releaseId, each set through its own setter and null until it is called.
 */
package com.jq.mz.network.models.requests.living;

public class GetReleaseDynamicsRequest {
    private String memberId;
    private String releaseId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }
}
