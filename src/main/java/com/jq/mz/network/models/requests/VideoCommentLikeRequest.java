/*
 * Collects a type, memberId and commentId through setters; the class applies no rule to type, so
 * any text passes through unchanged.
 */
package com.jq.mz.network.models.requests;

public class VideoCommentLikeRequest {
    private String type;
    private String memberId;
    private String commentId;

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
