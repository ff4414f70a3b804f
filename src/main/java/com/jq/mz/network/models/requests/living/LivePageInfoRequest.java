/*
 * Holds a live scene id and a member id, both private strings that stay null until their setters
 * run.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 直播详情
 */
public class LivePageInfoRequest {

    private String liveSceneId;
    private String memberId;

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


}
