/*
 * Holds a scene id and a member id. Both are private, null until set, and returned unchanged by
 * their getters.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 查询默认推流码（生成默认推流码接口）
 */
public class PushcodeRequest {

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
