/*
 * Collects currentPage, type, memberId and endCircleId through setters.
 */
package com.jq.mz.network.models.requests.living;

public class GetCircleListRequest {
    private String currentPage;
    private String type;
    private String memberId;
    /**
     * endCircleId is separate from currentPage, so a caller may set either, both or neither, and
     * any left unset stays null.
     */
    private String endCircleId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setEndCircleId(String endCircleId) {
        this.endCircleId = endCircleId;
    }
}
