/*
 * Wraps one parentId, fixed at construction with no setter.
 */
package com.jq.mz.network.models.requests;

public class ShoppingMallContentRequest {
    private String parentId;

    public ShoppingMallContentRequest(String parentId) {
        this.parentId = parentId;
    }
}
