/*
 * Write-only request parameters: current page, type, release member id and member id, all strings
 * set through setters, with no getters.
 */
package com.jq.mz.network.models.responses.living;

public class GetReleaseDynamicListRequest {
    /**
     * The page number is text, so an int page must be turned into a string before it is set.
     */
    private String currentPage;
    private String type;
    private String releaseMemberId;
    private String memberId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReleaseMemberId(String releaseMemberId) {
        this.releaseMemberId = releaseMemberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
