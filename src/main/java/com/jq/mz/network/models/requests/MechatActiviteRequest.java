/*
 * Holds a mchtId and a page number for a paged activity query; both start null and are filled only
 * through the setters.
 */
package com.jq.mz.network.models.requests;

public class MechatActiviteRequest {
    private String mchtId;
    private String currentPage;

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
