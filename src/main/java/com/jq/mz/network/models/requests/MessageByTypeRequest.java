/*
 * Pairs a member id with a message type, both set by the constructor.
 */
package com.jq.mz.network.models.requests;

public class MessageByTypeRequest {

    public String memberId;
    public String type;

    public MessageByTypeRequest(String memberId, String type) {
        this.memberId = memberId;
        this.type = type;
    }
}
