/*
 * Holds only a page number, as a String, which stays null until the setter is called.
 */
package com.jq.mz.network.models.requests;

public class FindHotBrandResquest {


    /**
     * currentPage   	当前页数，每页10条
     */

    String currentPage;


    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

}
