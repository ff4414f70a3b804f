/*
 * Collects memberId, currentPage, videoId and videoIds through setters.
 */
package com.jq.mz.network.models.requests;

public class VideoTypeRelativeListRequest {
    private String memberId;
    private String currentPage;
    private String videoId;
    /**
     * videoIds is its own String field beside the single videoId, so setting one leaves the other
     * untouched.
     */
    private String videoIds;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoIds(String videoIds) {
        this.videoIds = videoIds;
    }
}
