/*
 * Write-only request payload carrying one combineOrderId string.
 */
package com.jq.mz.network.models.requests;

public class AddressPageInfoRequest {
    private String combineOrderId;

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }
}
