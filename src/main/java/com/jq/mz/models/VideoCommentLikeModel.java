/*
 * Holds a comment's like count as two strings, a raw count and a display form, each set and read
 * through its own accessor with no conversion between them.
 */
package com.jq.mz.models;

public class VideoCommentLikeModel {

    private String likeCount;
    private String likeCountDisplayName;

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }

    public void setLikeCountDisplayName(String likeCountDisplayName) {
        this.likeCountDisplayName = likeCountDisplayName;
    }
}
