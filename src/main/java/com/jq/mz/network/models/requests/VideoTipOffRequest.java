/*
 * Collects memberId, videoId, imgs, type and description through setters; each field that is not
 * set stays null.
 */
package com.jq.mz.network.models.requests;

public class VideoTipOffRequest {
    private String memberId;
    private String videoId;
    /**
     * imgs is a single String, not a list, so any images travel as one text value.
     */
    private String imgs;
    private String type;
    private String description;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
