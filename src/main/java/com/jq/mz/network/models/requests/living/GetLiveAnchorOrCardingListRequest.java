/*
 * Collects liveSceneId, type, currentPage and memberId through setters; currentPage is a String,
 * so page numbers are given as text, and any field that is not set stays null.
 */
package com.jq.mz.network.models.requests.living;

public class GetLiveAnchorOrCardingListRequest {
    private String liveSceneId;
    private String type;
    private String currentPage;
    private String memberId;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
