/*
 * Pairs a member id with a type, both fixed by the constructor.
 */
package com.jq.mz.network.models.requests;

public class NewUserRequest {
    public String memberId;
    public String type;

    public NewUserRequest(String memberId, String type) {
        this.memberId = memberId;
        this.type = type;
    }
}
