/*
 * Pairs a picture string with an activity-type string, both given at construction and replaceable
 * through setters. There is no no-argument constructor, and nothing checks either value for null.
 */
package com.jq.mz.models;

public class NewUserEnjoyMapModel {
    private String newUserEnjoyPic;
    private String activityType;

    public NewUserEnjoyMapModel(String newUserEnjoyPic, String activityType) {
        this.newUserEnjoyPic = newUserEnjoyPic;
        this.activityType = activityType;
    }

    public String getNewUserEnjoyPic() {
        return newUserEnjoyPic;
    }

    public void setNewUserEnjoyPic(String newUserEnjoyPic) {
        this.newUserEnjoyPic = newUserEnjoyPic;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
