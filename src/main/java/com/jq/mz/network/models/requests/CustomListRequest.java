/*
 * Request for a paged custom list filtered by product type id and ad catalog; the constructor sets
 * all three public fields.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class CustomListRequest {
    public CustomListRequest(String productTypeId, String adCatalog, int currentPage){
        this.productTypeId = productTypeId;
        this.adCatalog = adCatalog;
        this.currentPage = currentPage;
    }
    public String productTypeId;
    public String adCatalog;
    public int currentPage;
}
