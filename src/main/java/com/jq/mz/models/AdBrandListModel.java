/*
 * Carries one banner advertisement entry: its id, link target fields, picture and activity area
 * details. It extends BaseObjectBanner from the banner library, so entries can be passed wherever
 * that type is expected. Apart from the two constructors, it only stores and returns values.
 */
package com.jq.mz.models;

import com.youth.banner.BaseObjectBanner;

public class AdBrandListModel extends BaseObjectBanner {

    private String id;
    /**
     * Held as a String here, while AdOneMapModel keeps the same field as an int, so values moving
     * between the two need conversion.
     */
    private String linkType;
    private String activityType;
    private String linkId;
    private String linkUrl;
    private String pic ;  //首页广告图
    private String activityAreaName; // 活动标题
    private String activityAreaType;
    private String areaUrl;
    /**
     * Starts as an empty string and is set only through setLinkValue. Neither constructor assigns
     * it, so it is never null unless a caller passes null.
     */
    private String linkValue = "";

    /**
     * Fills every field except linkValue, which keeps its empty-string default.
     */
    public AdBrandListModel(String id,String linkType,String activityType,String linkId,String linkUrl,String pic,
                            String activityAreaName,String activityAreaType,String areaUrl){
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

    /**
     * Leaves every field null except linkValue, so values then come only through setters.
     */
    public AdBrandListModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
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

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
