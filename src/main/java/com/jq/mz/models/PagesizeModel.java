/*
 * Paging values: currentPage, starting at 0, is set through setCurrentPage, while pageSize stays
 * 10 as it has no setter.
 */
package com.jq.mz.models;

public class PagesizeModel {
    private int currentPage;
    private int pageSize = 10;

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
