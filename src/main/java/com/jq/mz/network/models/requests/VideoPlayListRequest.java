/*
 * Describes a video list page. memberId, currentPage, productType1Id and type have getter and
 * setter pairs, while pageSize has no accessor at all.
 */
package com.jq.mz.network.models.requests;

public class VideoPlayListRequest {

    private String memberId;
    private String currentPage;
    /**
     * String.valueOf(10) gives "10". With no setter, every instance holds "10" for the page size.
     */
    private String pageSize=String.valueOf(10);
    private String productType1Id;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductType1Id() {
        return productType1Id;
    }

    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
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
}
