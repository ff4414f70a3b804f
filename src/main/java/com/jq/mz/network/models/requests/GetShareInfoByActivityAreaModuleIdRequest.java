/*
 * Pairs an activity area module id with a member id for a share-info lookup; both start null and
 * are filled only through setters or same-package access.
 */
package com.jq.mz.network.models.requests;

public class GetShareInfoByActivityAreaModuleIdRequest {
    String activityAreaModuleId;
    String memberId;

    public String getActivityAreaModuleId() {
        return activityAreaModuleId;
    }

    public void setActivityAreaModuleId(String activityAreaModuleId) {
        this.activityAreaModuleId = activityAreaModuleId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
