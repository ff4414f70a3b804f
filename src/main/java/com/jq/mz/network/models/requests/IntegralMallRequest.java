/*
 * Carries member id, type and page number for a paged query, all set by the single constructor and
 * public afterward.
 */
package com.jq.mz.network.models.requests;

public class IntegralMallRequest {
    public String memberId;
    public String type;
    public String currentPage;

    public IntegralMallRequest(String memberId, String type, String currentPage) {
        this.memberId = memberId;
        this.type = type;
        this.currentPage = currentPage;
    }
}
