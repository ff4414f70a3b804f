/*
 * Wraps a single member id, set by the constructor.
 */
package com.jq.mz.network.models.requests;

public class MemberIdRequest {
    public String memberId;

    public MemberIdRequest(String memberId) {
        this.memberId = memberId;
    }
}
