/*
 * Carries liveSceneId and memberId, each set through its own setter and null until it is called.
 */
package com.jq.mz.network.models.requests.living;

public class GetReminderSecondsPageInfoRequest {
    private String liveSceneId;
    private String memberId;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
