/*
 * Carries one activity area id, set either by the one-argument constructor or by the empty one
 * followed by the setter; otherwise it stays null.
 */
package com.jq.mz.network.models.requests;

public class GetPlaceRequestModel {
    /**
     * activityAreaId	活动专区id
     *
     */
    private String activityAreaId;


    public GetPlaceRequestModel(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public GetPlaceRequestModel() {
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }
}
