/*
 * Holds only a page number, kept as text, for a paged query; it stays null until set.
 */
package com.jq.mz.network.models.requests;

public class GetSingleProductRequest {
    String currentPage;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
