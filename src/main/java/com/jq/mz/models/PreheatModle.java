/*
 * Value object for an activity session and its start reminder. An eleven-argument constructor
 * fills it in full, and setters can adjust it afterwards. isExist records the reminder direction
 * given by its field comment. getActivityBeginTime replaces a null begin time with "0" and stores
 * it.
 */
package com.jq.mz.models;

public class PreheatModle {

    private String activityId;//活动id

    private String logo;//角标

    private String activityBeginTime;//活动开始时间

    private String activityAreaId;//场次id

    private String source;

    private boolean isExist;//true：是提醒开始 false：取消提醒开始

    private String name;//名称

    private String entryPic;//入口大图

    private String posterPic;//海报大图

    private String areaUrl;//场次跳转链接

    /**
     * Public, unlike the other fields, so code can read and write it directly as well as through
     * its accessors.
     */
    public String benefitPoint;// 品牌公司益点

    /**
     * Assigns the arguments with no checks. Ten of them are Strings, so swapping two at a call
     * site still compiles and silently stores values in the wrong fields.
     */
    public PreheatModle(String activityId, String logo, String activityBeginTime, String activityAreaId, String source,
                        boolean isExist, String name, String entryPic, String posterPic, String areaUrl, String benefitPoint) {
        this.activityId = activityId;
        this.logo = logo;
        this.activityBeginTime = activityBeginTime;
        this.activityAreaId = activityAreaId;
        this.source = source;
        this.isExist = isExist;
        this.name = name;
        this.entryPic = entryPic;
        this.posterPic = posterPic;
        this.areaUrl = areaUrl;
        this.benefitPoint = benefitPoint;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Only null is replaced; an empty string is returned as is. The "0" is written back, so the
     * field stays "0" after the first call.
     */
    public String getActivityBeginTime() {
        if (activityBeginTime == null) {
            activityBeginTime = "0";
        }

        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }
}
