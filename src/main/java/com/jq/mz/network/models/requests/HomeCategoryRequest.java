/*
 * Wraps one member id, set only at construction, in an object that supports Java serialization.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

public class HomeCategoryRequest implements Serializable {
    private String memberId;

    public HomeCategoryRequest(String memberId) {
        this.memberId = memberId;
    }
}
