/*
 * Holds the type, page size and page as strings. The only constructor sets all three, and its
 * argument order matches the field order.
 */
package com.jq.mz.network.models.requests;

public class SingleNerEnjoyRequest {

    public String type;

    public String pageSize;

    public String currentPage;

    public SingleNerEnjoyRequest(String type, String pageSize, String currentPage) {
        this.type = type;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

}
