/*
 * Carries member, product, spec item and quantity as Strings, set together by the constructor; the
 * quantity is text, so no numeric check happens here.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class EffectSkuRequest {
    public String memberId;
    public String productId;
    public String productItemId;
    public String quantity;

    public EffectSkuRequest(String memberId, String productId, String productItemId, String quantity) {
        this.memberId = memberId;
        this.productId = productId;
        this.productItemId = productItemId;
        this.quantity = quantity;
    }
}
