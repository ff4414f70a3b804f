/*
 * Carries member id, message type and page for a paged message query; pageSize stays "10" unless a
 * caller overwrites the public field.
 */
package com.jq.mz.network.models.requests;

public class MembserMsgRequest {
    public String memberId;
    public String type;
    public String pageSize = "10";
    public String currentPage;

    public MembserMsgRequest(String memberId, String type, String currentPage) {
        this.memberId = memberId;
        this.type = type;
        this.currentPage = currentPage;
    }
}
