/*
 * Serializable banner picture built on BaseObjectBanner, carrying a pic, activity name and id, a
 * back picture and a video URL.
 */
package com.jq.mz.models;

import com.youth.banner.BaseObjectBanner;
import java.io.Serializable;

public class PictureModel extends BaseObjectBanner implements Serializable {
    private String pic;
    /**
     * activityName and activityId have no setters, so only the three-argument constructor gives
     * them values.
     */
    private String activityName;
    private String activityId;
    private String backPicture;
    private String videoUrl;

    /**
     * Leaves every field null, so all values come from setters or other filling.
     */
    public PictureModel() {
    }

    /**
     * Sets only pic; the activity fields, backPicture and videoUrl stay null.
     */
    public PictureModel(String pic) {
        this.pic = pic;
    }

    /**
     * Sets pic and both activity fields; backPicture and videoUrl stay null.
     */
    public PictureModel(String pic, String activityName, String activityId) {
        this.pic = pic;
        this.activityName = activityName;
        this.activityId = activityId;
    }

    public String getPic() {
        return pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBackPicture() {
        return backPicture;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setBackPicture(String backPicture) {
        this.backPicture = backPicture;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
