/*
 * Collects mchtId, memberId, type and videoId through setters alone; a field never set stays null,
 * and the class reads none of them back.
 */
package com.jq.mz.network.models.requests;

public class AttentionMchtRequest {
    private String mchtId;
    private String memberId;
    private String type;
    private String videoId;

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
