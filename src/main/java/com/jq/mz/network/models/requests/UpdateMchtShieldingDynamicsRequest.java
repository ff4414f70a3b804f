/*
 * Holds memberId, mchtId and type, all fixed by the constructor; with three String parameters,
 * swapped arguments still compile.
 */
package com.jq.mz.network.models.requests;

public class UpdateMchtShieldingDynamicsRequest {
    private String memberId;
    private String mchtId;
    private String type;

    public UpdateMchtShieldingDynamicsRequest(String memberId, String mchtId, String type) {
        this.memberId = memberId;
        this.mchtId = mchtId;
        this.type = type;
    }
}
