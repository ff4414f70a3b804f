/*
 * Describes one single-image advertisement: id, link type and target, picture and activity area
 * details, all kept as plain stored values. linkType is an int whose codes the field comment
 * lists. There is no no-argument constructor, so every instance starts from the nine-value
 * constructor.
 */
package com.jq.mz.models;

public class AdOneMapModel {

    private String id;
    /**
     * Stored as an int, unlike the String linkType of AdBrandListModel.
     */
    private int linkType; // 0无链接 1内部链接 2h5链接(app打开) 3h5展示(app内部打开)
    private String activityType;
    private String linkId;
    private String linkUrl;
    private String pic;
    private String activityAreaName;
    private String activityAreaType;
    private String areaUrl;
    /**
     * Defaults to an empty string. The constructor does not assign it, so it changes only through
     * setLinkvalue.
     */
    private String linkValue = "";

    /**
     * Takes nine values in field order and leaves linkValue at its empty default.
     */
    public AdOneMapModel(String id, int linkType, String activityType, String linkId, String linkUrl, String pic,
                         String activityAreaName, String activityAreaType, String areaUrl) {
        this.id = id;
        this.linkType = linkType;
        this.activityType = activityType;
        this.linkId = linkId;
        this.linkUrl = linkUrl;
        this.pic = pic;
        this.activityAreaName = activityAreaName;
        this.activityAreaType = activityAreaType;
        this.areaUrl = areaUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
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
     * The accessor names use a lowercase v (getLinkvalue, setLinkvalue), unlike the field and
     * AdBrandListModel's getLinkValue, so callers must use this exact spelling.
     */
    public String getLinkvalue() {
        return linkValue;
    }

    public void setLinkvalue(String linkvalue) {
        this.linkValue = linkvalue;
    }
}
