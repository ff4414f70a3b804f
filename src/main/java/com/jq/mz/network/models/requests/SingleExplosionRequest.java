/*
 * Holds the type, suit, category, price range, sort and stock filters plus a page, all as strings.
 */
package com.jq.mz.network.models.requests;

public class SingleExplosionRequest {
    /**
     * Private, with no accessor and no constructor argument, so every instance carries "10" and
     * nothing in the class changes it.
     */
    private String pageSize = String.valueOf(10);
    public String type;
    public String suitSex;
    public String suitGroup;
    public String productTypeId;
    public String salePriceMin;
    public String salePriceMax;
    public String salePriceSort;
    public String discountSort;
    public String stockMark;
    public String currentPage;

    /**
     * Assigns ten arguments to the public fields in declaration order; pageSize is the only field
     * not taken from an argument.
     */
    public SingleExplosionRequest(String type, String suitSex, String suitGroup, String productTypeId,
                                  String salePriceMin,
                                  String salePriceMax,
                                  String salePriceSort,
                                  String discountSort,
                                  String stockMark,
                                  String currentPage) {
        this.type = type;
        this.suitSex = suitSex;
        this.suitGroup = suitGroup;
        this.productTypeId = productTypeId;
        this.salePriceMin = salePriceMin;
        this.salePriceMax = salePriceMax;
        this.salePriceSort = salePriceSort;
        this.discountSort = discountSort;
        this.stockMark = stockMark;
        this.currentPage = currentPage;
    }

}
