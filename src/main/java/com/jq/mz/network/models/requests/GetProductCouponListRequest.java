/*
 * Carries the member, page and product type for a paged coupon-list query. All three are read and
 * written through getter and setter pairs, and with no constructor arguments each field stays null
 * until its setter runs.
 */
package com.jq.mz.network.models.requests;

public class GetProductCouponListRequest {


    private String memberId;
    private String currentPage;
    private String productTypeId;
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
