/*
 * Wraps one id, fixed at construction with no setter.
 */
package com.jq.mz.network.models.requests;

public class GetFaultCodeFirstRequest {
    private String id;

    public GetFaultCodeFirstRequest(String id) {
        this.id = id;
    }
}
