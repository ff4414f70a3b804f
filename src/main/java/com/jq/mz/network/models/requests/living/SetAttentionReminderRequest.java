/*
 * The no-argument constructor fills memberId from the login cache. The live member id, remind flag
 * and scene id are then set through setters and stay null until set.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

/**
 * 设置关注提醒
 */
public class SetAttentionReminderRequest {

    private String memberId;
    private String liveMemberId;
    private String remindSign;
    private String liveSceneId;

    /**
     * memberId has no setter, so the login cache at construction time is its only source. A null
     * result from getLoginResponseCache() makes this constructor throw NullPointerException.
     */
    public SetAttentionReminderRequest() {
        this.memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getLiveMemberId() {
        return liveMemberId;
    }

    public void setLiveMemberId(String liveMemberId) {
        this.liveMemberId = liveMemberId;
    }

    public String getRemindSign() {
        return remindSign;
    }

    public void setRemindSign(String remindSign) {
        this.remindSign = remindSign;
    }

}
