/*
 * Carries mchtId and memberId, each set by its setter and null until it is called.
 */
package com.jq.mz.network.models.requests;

public class ShopStoryRequest {
    private String mchtId;
    private String memberId;

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
