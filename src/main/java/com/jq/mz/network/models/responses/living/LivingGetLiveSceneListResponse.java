/*
 * Wraps the scene list in one field that stays null when nothing sets it, so callers check before
 * iterating.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class LivingGetLiveSceneListResponse {

    private List<LiveSceneListBean> liveSceneList;

    public List<LiveSceneListBean> getLiveSceneList() {
        return liveSceneList;
    }

    public void setLiveSceneList(List<LiveSceneListBean> liveSceneList) {
        this.liveSceneList = liveSceneList;
    }

}
