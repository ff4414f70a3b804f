/*
 * Holds releaseId and memberId through setters; only releaseId has a getter, so it is the only
 * value outside code can read back.
 */
package com.jq.mz.network.models.requests.living;

public class DelReleaseDynamicsRequest {
    private String releaseId;
    private String memberId;

    public String getReleaseId() {
        return releaseId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }
}
