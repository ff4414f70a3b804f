/*
 * Holds the member id, page and viewed product ids as private strings. The only constructor sets
 * them together, and setters can change each one afterwards.
 */
package com.jq.mz.network.models.requests;

public class RecommendToYouRequest {
    private String memberId;
    private String currentPage;
    //看了哪些产品id	看了a 那么推荐b, 看了b 有那么推荐a else C
    private String productIds;

    /**
     * currentPage is taken as a string, so callers convert page numbers themselves; productIds is
     * a single string.
     */
    public RecommendToYouRequest(String memberId, String currentPage, String productIds) {
        this.memberId = memberId;
        this.currentPage = currentPage;
        this.productIds = productIds;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }
}
