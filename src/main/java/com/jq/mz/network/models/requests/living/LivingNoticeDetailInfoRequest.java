/*
 * Combines a member id taken from the login cache at construction with a private liveSceneId
 * passed to the constructor.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

public class LivingNoticeDetailInfoRequest {

    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    private String liveSceneId;

    public LivingNoticeDetailInfoRequest(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

}
