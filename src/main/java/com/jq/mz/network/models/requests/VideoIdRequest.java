/*
 * Wraps one id, set through its setter and null until then.
 */
package com.jq.mz.network.models.requests;

public class VideoIdRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
