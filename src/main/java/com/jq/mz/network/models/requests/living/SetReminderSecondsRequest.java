/*
 * Carries five string values (member id, broadcast id, reminder seconds, follow status and scene
 * id), each with a plain getter and setter and no validation, so any field never set stays null.
 */
package com.jq.mz.network.models.requests.living;

public class SetReminderSecondsRequest {

    private String memberId;
    private String liveBroadcastId;
    /**
     * Held as a String, not a number, so the value goes out exactly as set, with no range or
     * format check here.
     */
    private String reminderSeconds;
    private String followStatus;

    private String liveSceneId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getReminderSeconds() {
        return reminderSeconds;
    }

    public void setReminderSeconds(String reminderSeconds) {
        this.reminderSeconds = reminderSeconds;
    }

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public String getFollowStatus() { return followStatus; }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }


}
