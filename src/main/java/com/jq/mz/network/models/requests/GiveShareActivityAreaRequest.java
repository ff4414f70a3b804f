/*
 * Holds an activity area id and a member id for a share request; both stay null until set, since
 * the class has only the implicit no-argument constructor.
 */
package com.jq.mz.network.models.requests;

public class GiveShareActivityAreaRequest {
    String activityAreaId;
    String memberId;

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
