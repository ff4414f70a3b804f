/*
 * Collects currentPage, videoId and memberId through setters, with the page number kept as a
 * String rather than an int.
 */
package com.jq.mz.network.models.requests;

public class VideoCommentListRequest {
    private String currentPage;
    private String videoId;
    private String memberId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
