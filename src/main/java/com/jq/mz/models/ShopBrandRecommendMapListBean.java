/*
 * Plain mutable holder for one brand recommendation entry: two int ids (activityId,
 * activityAreaId) and four strings for benefit point, activity name, time and entry picture. With
 * no declared constructor, the int ids read 0 and the strings null until set.
 */
package com.jq.mz.models;

public class ShopBrandRecommendMapListBean {
    private int activityId;
    private String benefitPoint;
    private int activityAreaId;
    private String activityName;
    /**
     * Kept as raw text; any parsing into a date or time is left to the caller.
     */
    private String activityTime;
    private String entryPic;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    public int getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(int activityAreaId) {
        this.activityAreaId = activityAreaId;
    }
}
