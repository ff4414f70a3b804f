/*
 * Collects videoId, content and memberId through setters; content is stored as given, with no
 * length or emptiness check here.
 */
package com.jq.mz.network.models.requests;

public class VideoCommentRequest {
    private String videoId;
    private String content;
    private String memberId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
