/*
 * Collects a comment, memberId and releaseId through setters; the comment text is stored exactly
 * as given, with no check for empty input.
 */
package com.jq.mz.network.models.requests.living;

public class AddReleaseDynamicCommentRequest {
    private String comment;
    private String memberId;
    private String releaseId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }
}
