/*
 * Wraps one mchtId, set through its setter and null until then.
 */
package com.jq.mz.network.models.requests;

public class ShopDecorateInfoRequest {
    private String mchtId;

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }
}
