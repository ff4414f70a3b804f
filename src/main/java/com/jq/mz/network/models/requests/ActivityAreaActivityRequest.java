/*
 * Write-only request payload: activityId and memberId are set through setters and never read back
 * here.
 */
package com.jq.mz.network.models.requests;

public class ActivityAreaActivityRequest {
    private String activityId;
    private String memberId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
