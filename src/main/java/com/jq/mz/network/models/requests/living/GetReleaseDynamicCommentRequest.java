/*
 * Collects currentPage, endCommentId, memberId and releaseId through setters.
 */
package com.jq.mz.network.models.requests.living;

public class GetReleaseDynamicCommentRequest {
    private String currentPage;
    /**
     * endCommentId is held apart from currentPage; the class requires neither, so both may stay
     * null.
     */
    private String endCommentId;
    private String memberId;
    private String releaseId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndCommentId(String endCommentId) {
        this.endCommentId = endCommentId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }
}
