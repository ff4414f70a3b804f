/*
 * Holds mchtId and an optional memberId.
 */
package com.jq.mz.network.models.requests;

public class ShopGetMchtShoppingInfoRequest {

    public String mchtId;

    public String memberId;

    public ShopGetMchtShoppingInfoRequest(String mchtId, String memberId) {
        this.mchtId = mchtId;
        this.memberId = memberId;
    }

    /**
     * Leaves memberId null, for callers that have no member.
     */
    public ShopGetMchtShoppingInfoRequest(String mchtId) {
        this.mchtId = mchtId;
    }
}
