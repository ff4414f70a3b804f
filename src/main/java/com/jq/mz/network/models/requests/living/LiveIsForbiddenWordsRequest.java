/*
 * Collects liveSceneId, status, allForbiddenTag, memberId and id through setters.
 */
package com.jq.mz.network.models.requests.living;

public class LiveIsForbiddenWordsRequest {
    private String liveSceneId;
    private String status;
    /**
     * allForbiddenTag and status are separate String fields, so setting one never changes the
     * other, and neither is checked against fixed values.
     */
    private String allForbiddenTag;
    private String memberId;
    private String id;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAllForbiddenTag(String allForbiddenTag) {
        this.allForbiddenTag = allForbiddenTag;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
