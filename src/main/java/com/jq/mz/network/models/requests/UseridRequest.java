/*
 * Carries a member id for a paged list. currentPage and pageSize are plain ints stored without
 * checks, so zero or negative values pass straight through.
 */
package com.jq.mz.network.models.requests;

public class UseridRequest {
    public String memberId;
    public int currentPage;
    public int pageSize;

    public UseridRequest(String memberId, int currentPage, int pageSize) {
        this.memberId = memberId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
