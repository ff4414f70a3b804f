/*
 * Returns the broadcast id and scene id produced when a scene is added; both are Strings that stay
 * null until set.
 */
package com.jq.mz.network.models.responses.living;

public class LivingAddSceneResponse {
    private String liveBroadcastId;
    private String liveSceneId;

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }
}
