/*
 * Collects six String values through setters: liveSceneId, mchtId, currentPage, type,
 * searchContent and memberId.
 */
package com.jq.mz.network.models.requests.living;

public class GetReleaseProductListRequest {
    private String liveSceneId;
    private String mchtId;
    /**
     * currentPage is a String, not an int.
     */
    private String currentPage;
    private String type;
    /**
     * searchContent is kept as given; empty text and null are both simply stored, with no trimming
     * here.
     */
    private String searchContent;
    private String memberId;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
