/*
 * Category ad query by source category, type and member, all set by the constructor in that order.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetProductCategoryAdManageRequest {

    public String sourceProductTypeId;

    public String type;
    public String memberId;

    public GetProductCategoryAdManageRequest(String sourceProductTypeId, String type, String memberId) {
        this.sourceProductTypeId = sourceProductTypeId;
        this.type = type;
        this.memberId = memberId;
    }
}
