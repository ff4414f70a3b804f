/*
 * Holds one integer, reminderSeconds, through a getter and setter; it is zero until set.
 */
package com.jq.mz.models.socket;

public class MessageAttationModel {

    private int reminderSeconds;

    public int getReminderSeconds() {
        return reminderSeconds;
    }

    public void setReminderSeconds(int reminderSeconds) {
        this.reminderSeconds = reminderSeconds;
    }
}
