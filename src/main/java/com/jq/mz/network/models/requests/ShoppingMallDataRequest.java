/*
 * Holds first- and second-level product type ids and a page number, all as strings.
 */
package com.jq.mz.network.models.requests;

public class ShoppingMallDataRequest {
    public String productTypeOne;

    public String productTypeTwo;

    public String currentPage;

    /**
     * currentPage is the first argument, ahead of the two type ids.
     */
    public ShoppingMallDataRequest(String currentPage, String productTypeOne, String productTypeTwo) {
        this.currentPage = currentPage;
        this.productTypeOne = productTypeOne;
        this.productTypeTwo = productTypeTwo;
    }
}
