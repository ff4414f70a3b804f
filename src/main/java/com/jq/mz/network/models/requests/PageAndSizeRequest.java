/*
 * Carries page size, page number and reqType; the only constructor replaces the "10" default with
 * whatever pageSize it receives, null included.
 */
package com.jq.mz.network.models.requests;

public class PageAndSizeRequest {
    public String pageSize  = "10";
    public String currentPage;
    public String reqType;

    public PageAndSizeRequest(String pageSize, String currentPage,String reqType) {
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.reqType = reqType;
    }
}
