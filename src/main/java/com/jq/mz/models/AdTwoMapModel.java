/*
 * Carries one ad entry's link data: an id, link id, numeric link type, activity type, link URL,
 * picture, and the name, type and URL of an activity area. The constructor fills nine fields at
 * once. linkValue is the exception: it is set only through its own setter and reads as an empty
 * string until then.
 */
package com.jq.mz.models;

public class AdTwoMapModel {
    private long id;
    private String linkId;
    private int linkType;
    private String activityType;
    private String linkUrl;
    private String pic;
    private String activityAreaName;
    private String activityAreaType;
    private String areaUrl;
    /**
     * The constructor never assigns this, so it starts as "" rather than null. getLinkvalue()
     * called before setLinkvalue() returns "".
     */
    private String linkValue="";
    /**
     * Assigns nine of the ten fields in parameter order. linkType is the only int among them.
     * linkValue keeps its "" initializer.
     */
    public AdTwoMapModel(long id, String linkId, int linkType, String activityType, String linkUrl, String pic, String activityAreaName, String activityAreaType, String areaUrl) {
        this.id = id;
        this.linkId = linkId;
        this.linkType = linkType;
        this.activityType = activityType;
        this.linkUrl = linkUrl;
        this.pic = pic;
        this.activityAreaName = activityAreaName;
        this.activityAreaType = activityAreaType;
        this.areaUrl = areaUrl;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getActivityAreaType() {
        return activityAreaType;
    }

    public void setActivityAreaType(String activityAreaType) {
        this.activityAreaType = activityAreaType;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    /**
     * Accessor names use a lowercase "v" (getLinkvalue / setLinkvalue), unlike the field name
     * linkValue. Callers and any name-based mapping must use this spelling.
     */
    public String getLinkvalue() {
        return linkValue;
    }

    public void setLinkvalue(String linkValue) {
        this.linkValue = linkValue;
    }
}
