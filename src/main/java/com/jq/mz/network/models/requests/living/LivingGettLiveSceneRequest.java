/*
 * Holds a live scene id plus a member id read from the login cache at construction. The scene id
 * is private and has no getter.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

/**
 * 直播场景详情
 */
public class LivingGettLiveSceneRequest {

    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    private String liveSceneId;

    public LivingGettLiveSceneRequest(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

}
