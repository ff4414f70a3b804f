/*
 * Holds member, sku and item ids set once in the constructor; with three String parameters,
 * swapped arguments still compile.
 */
package com.jq.mz.network.models.requests;

public class CancleOrderRequest {
    private String memberId;
    private String skuId;
    private String itemId;

    public CancleOrderRequest(String memberId, String skuId, String itemId) {
        this.memberId = memberId;
        this.skuId = skuId;
        this.itemId = itemId;
    }
}
