/*
 * Carries an id and a productItemId, each set by its own setter and null until it is called.
 */
package com.jq.mz.network.models.requests;

public class SkuInfoRequest {
    private String id;
    private String productItemId;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }
}
