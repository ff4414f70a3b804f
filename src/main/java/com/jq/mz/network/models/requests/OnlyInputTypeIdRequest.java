/*
 * Wraps one productTypeId, set only through the constructor, with no accessors.
 */
package com.jq.mz.network.models.requests;

public class OnlyInputTypeIdRequest {
    private String productTypeId;

    public OnlyInputTypeIdRequest(String productTypeId) {
        this.productTypeId = productTypeId;
    }
}
