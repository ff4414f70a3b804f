/*
 * Request body carrying one activity area id, set and read through plain accessors.
 */
package com.jq.mz.network.models.requests;

public class ActivityAreaRequest {
    String activityAreaId;

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }
}
