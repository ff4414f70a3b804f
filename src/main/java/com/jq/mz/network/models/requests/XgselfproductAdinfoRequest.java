/*
 * Collects adCatalog, currentPage and memberId through setters.
 */
package com.jq.mz.network.models.requests;

public class XgselfproductAdinfoRequest {
    private String adCatalog;
    /**
     * currentPage is an int, so if setCurrentPage is never called it holds 0 rather than null.
     */
    private int currentPage;
    private String memberId;

    public void setAdCatalog(String adCatalog) {
        this.adCatalog = adCatalog;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
