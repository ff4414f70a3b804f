/*
 * Paged request keyed by a member id.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class CustomSerVerRequest {
    public CustomSerVerRequest(String memberId, int currentPage) {
        this.memberId = memberId;
        this.currentPage = currentPage;
    }

    /**
     * Page size is fixed at the text "10" for every instance, and the constructor never changes
     * it.
     */
    public String pageSize = "10";
    public String memberId;
    public int currentPage;
}
