/*
 * Request body for one page of products in a brand group; the constructor takes the page first,
 * then the group id.
 */
package com.jq.mz.network.models.requests;

public class BrandGroupProductListRequest {
    public String currentPage;// 当前页 ，
    public String brandGroupId;// 品牌组Id

    public BrandGroupProductListRequest(String currentPage, String brandGroupId) {
        this.currentPage = currentPage;
        this.brandGroupId = brandGroupId;
    }
}
