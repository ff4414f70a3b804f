/*
 * Collects type, memberId, releaseId and likeCount through setters.
 */
package com.jq.mz.network.models.requests.living;

public class EditMemberDynamicLikeRequest {
    private String type;
    private String memberId;
    private String releaseId;
    /**
     * likeCount is text, not a number, and this class does no arithmetic or range check on it.
     */
    private String likeCount;

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
