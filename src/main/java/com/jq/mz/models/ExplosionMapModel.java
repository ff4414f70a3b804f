/*
 * Holds a picture reference and an activity type, both set by the only constructor. Unlike
 * LimitedSpikeMapModel, the picture getter applies no default, so it can return null.
 */
package com.jq.mz.models;

public class ExplosionMapModel {
    private String explosionPic;
    private String activityType;
    public  ExplosionMapModel(String pic,String activityType){
        this.explosionPic = pic;
        this.activityType = activityType;
    }

    public String getExplosionPic() {
        return explosionPic;
    }

    public void setExplosionPic(String explosionPic) {
        this.explosionPic = explosionPic;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
