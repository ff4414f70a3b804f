/*
 * Carries product type, member and page for a paged recommendation-list query. All three fields
 * are private and start null, so each must be set through its setter before the object is used.
 */
package com.jq.mz.network.models.requests;

public class GetSvipProductRecommendListRequest {
    private String productTypeId;
    private String memberId;
    private String currentPage;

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

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }
}
