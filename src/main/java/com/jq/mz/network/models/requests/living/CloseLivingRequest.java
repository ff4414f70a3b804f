/*
 * Collects liveSceneId, liveStatus and memberId through setters; liveStatus is plain text, so this
 * class accepts any value for it.
 */
package com.jq.mz.network.models.requests.living;

public class CloseLivingRequest {
    private String liveSceneId;
    private String liveStatus;
    private String memberId;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
