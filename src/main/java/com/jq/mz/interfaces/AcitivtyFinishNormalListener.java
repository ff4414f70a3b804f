/*
 * Holds a finish flag and an activity name, readable either through the public fields or through
 * the matching getters and setters.
 */
package com.jq.mz.interfaces;

public class AcitivtyFinishNormalListener {
    /**需要完成的界面*/
    public boolean isfinish = false;

    /**
     * Sets both fields from the arguments, overriding the field defaults.
     */
    public AcitivtyFinishNormalListener(boolean isfinish, String activityName) {
        this.isfinish = isfinish;
        this.activityName = activityName;
    }

    public boolean isIsfinish() {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish) {
        this.isfinish = isfinish;
    }

    /**activity name*/
    public String activityName = "";

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
