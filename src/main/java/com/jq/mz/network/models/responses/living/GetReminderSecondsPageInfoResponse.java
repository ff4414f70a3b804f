/*
 * Holds a reminder seconds value, a live broadcast id and a follow status, all as strings with
 * plain getters and setters.
 */
package com.jq.mz.network.models.responses.living;

public class GetReminderSecondsPageInfoResponse {

    /**
     * Kept as a string, so any caller needing a number must parse it; an empty value would make
     * Integer.parseInt throw NumberFormatException.
     */
    String reminderSeconds;//提醒秒
    String liveBroadcastId;//直播ID
    String followStatus;//关注状态

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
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
}
