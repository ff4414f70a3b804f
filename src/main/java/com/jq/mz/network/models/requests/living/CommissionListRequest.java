/*
 * Collects a page number, liveSceneId, memberId and type through setters.
 */
package com.jq.mz.network.models.requests.living;

public class CommissionListRequest {
    /**
     * currentPage is an int here, so a page that is never set reads 0 rather than null.
     */
    private int currentPage;
    private String liveSceneId;
    private String memberId;
    private String type;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
