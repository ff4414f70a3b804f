/*
 * The three fields are private and have setters only. Each starts as null, and any field whose
 * setter is never called stays null.
 */
package com.jq.mz.network.models.requests;

public class VideoPlayHistoryRequest {
    private String memberId;
    private String videoId;
    private String deviceId;//设备id

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
