/*
 * Holds the type, first-level type id and page as strings.
 */
package com.jq.mz.network.models.requests;

public class SingleExploNewResquest {

    public String currentPage;

    public String productTypeIdOne;

    public String type;

    /**
     * The page is converted by String.valueOf, so 3 becomes "3".
     */
    public SingleExploNewResquest(String type, String productTypeIdOne, int currentPage) {
        this.type = type;
        this.productTypeIdOne = productTypeIdOne;
        this.currentPage = String.valueOf(currentPage);
    }
}
