/*
 * Collects liveSceneId, content and memberId through setters; content is stored as given, with no
 * length or emptiness check here.
 */
package com.jq.mz.network.models.requests.living;

public class LiveFanPushRequest {
    private String liveSceneId;
    private String content;
    private String memberId;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
