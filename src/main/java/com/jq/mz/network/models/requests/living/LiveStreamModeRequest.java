/*
 * Holds member and scene ids as strings and streamingWay as an int. streamingWay stays 0 until
 * setStreamingWay runs, so an unset request carries 0 rather than null.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 观看直播模式
 */
public class LiveStreamModeRequest {

    private String memberId;//用户编号
    private String liveSceneId;//直播场景编号
    private int streamingWay;//串流直播方式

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

    public int getStreamingWay() {
        return streamingWay;
    }

    public void setStreamingWay(int streamingWay) {
        this.streamingWay = streamingWay;
    }
}
