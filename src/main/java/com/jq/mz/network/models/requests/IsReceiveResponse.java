/*
 * Carries a member id and a type; the constructor's second argument, named order, is stored as
 * type.
 */
package com.jq.mz.network.models.requests;

public class IsReceiveResponse {
    public String memberId;

    public String type;

    public IsReceiveResponse(String memberId, String order) {
        this.memberId = memberId;
        this.type = order;
    }
}
