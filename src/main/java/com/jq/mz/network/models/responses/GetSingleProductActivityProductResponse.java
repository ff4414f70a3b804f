/*
 * Pairs two lists for one activity response, link type entries and the products themselves, each
 * stored and returned as given.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

/**
 * 单品返回类
 */
public class GetSingleProductActivityProductResponse {
    List<GetSingleProductActivityProductLinkTypeResponse> linkTypeList;
    /**
     * The product element type is the same one GetSingleProductResponse lists, so both responses
     * yield the same kind of product object.
     */
    List<GetSingleProductActivityProductProductResponse> productList;

    public List<GetSingleProductActivityProductLinkTypeResponse> getLinkTypeList() {
        return linkTypeList;
    }

    public void setLinkTypeList(List<GetSingleProductActivityProductLinkTypeResponse> linkTypeList) {
        this.linkTypeList = linkTypeList;
    }

    public List<GetSingleProductActivityProductProductResponse> getProductList() {
        return productList;
    }

    public void setProductList(List<GetSingleProductActivityProductProductResponse> productList) {
        this.productList = productList;
    }
}
