/*
 * Request body holding one activity id, fixed at construction.
 */
package com.jq.mz.network.models.requests;

public class ActivityidRequest {
    public String activityId;

    public ActivityidRequest(String activityId) {
        this.activityId = activityId;
    }
}
