/*
 * Carries member id, type, product type id and page number for a paged query, all set once by the
 * constructor and left public for direct change.
 */
package com.jq.mz.network.models.requests;

public class IntegralMallCustomsByProductTypeIdRequest {
    public String memberId;
    public String type;
    public String productTypeId;
    public String currentPage;

    public IntegralMallCustomsByProductTypeIdRequest(String memberId, String type, String productTypeId, String currentPage) {
        this.memberId = memberId;
        this.productTypeId = productTypeId;
        this.type = type;
        this.currentPage = currentPage;
    }
}
