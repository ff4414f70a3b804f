/*
 * Carries a type and an int page number, with pageSize defaulting to "10".
 */
package com.jq.mz.network.models.requests;

public class NewUserEnjoyRequest {
    public String type;
    public String pageSize = "10";
    public int currentPage;

    public NewUserEnjoyRequest(String type, int currentPage) {
        this.type = type;
        this.currentPage = currentPage;
    }
}
