/*
 * Wraps the list of property value items for a product; the list is stored and returned as given,
 * and is null until set.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetProductPropResponse {
    List<GetProductPropItemResponse> productPropList;

    public List<GetProductPropItemResponse> getProductPropList() {
        return productPropList;
    }

    public void setProductPropList(List<GetProductPropItemResponse> productPropList) {
        this.productPropList = productPropList;
    }
}
