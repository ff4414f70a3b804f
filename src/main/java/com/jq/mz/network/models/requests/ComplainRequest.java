/*
 * Request body naming a member and the appealOrderId of one complaint, both set by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

public class ComplainRequest {
    public String memberId;
    public String appealOrderId;//API根据申述返回的appealOrderId
    public ComplainRequest(String memberId,String appealOrderId) {
        this.memberId = memberId;
        this.appealOrderId = appealOrderId;
    }
}
