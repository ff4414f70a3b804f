/*
 * Collects currentPage and memberId through setters, with the page number kept as a String.
 */
package com.jq.mz.network.models.requests.living;

public class GetLiveHomeFollowPageInfoRequest {
    private String currentPage;
    private String memberId;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
