/*
 * Wraps the list of activity product type entries, with
 * GetSingleProductActivityProductTypeItemResponse as the element type; the list is null until set.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetSingleProductActivityProductTypeResponse {
    List<GetSingleProductActivityProductTypeItemResponse> productTypeList;

    public List<GetSingleProductActivityProductTypeItemResponse> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<GetSingleProductActivityProductTypeItemResponse> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
