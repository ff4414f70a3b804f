/*
 * Category query holding only a type code, which the constructor sets.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetProductCategoryManageRequest {

    public String type;

    public GetProductCategoryManageRequest(String type) {
        this.type = type;
    }
}
