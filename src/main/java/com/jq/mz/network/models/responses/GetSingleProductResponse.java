/*
 * Holds only a product list, using the same element type as the product list in
 * GetSingleProductActivityProductResponse.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetSingleProductResponse {
    List<GetSingleProductActivityProductProductResponse> productList;

    public List<GetSingleProductActivityProductProductResponse> getProductList() {
        return productList;
    }

    public void setProductList(List<GetSingleProductActivityProductProductResponse> productList) {
        this.productList = productList;
    }
}
