/*
 * Holds a list of CardProduct entries. The no-argument constructor leaves productList null until
 * setProductList supplies one.
 */
package com.jq.mz.models.socket;

import com.jq.mz.models.CardProduct;

import java.util.List;

public class MessageProductCardModel {

    List<CardProduct> productList;

    public MessageProductCardModel() {
    }

    public List<CardProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<CardProduct> productList) {
        this.productList = productList;
    }

}
