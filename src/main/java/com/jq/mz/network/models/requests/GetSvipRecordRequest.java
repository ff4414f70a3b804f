/*
 * Fixes a member id and page number at construction; with no getters or setters, this class offers
 * no way to change them afterward.
 */
package com.jq.mz.network.models.requests;

public class GetSvipRecordRequest {
    private String memberId;
    private String currentPage;

    public GetSvipRecordRequest(String memberId, String currentPage) {
        this.memberId = memberId;
        this.currentPage = currentPage;
    }
}
