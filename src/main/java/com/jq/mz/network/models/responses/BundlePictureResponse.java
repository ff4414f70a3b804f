/*
 * Holds one picture entry: its link target (id, url, type, value), picture, type, area url,
 * activity area type and name, and a cached picture string. Three constructors cover an empty
 * entry, a link-only entry and a fully filled one, and all other access is through plain getters
 * and setters. Implementing Serializable lets instances go through Java object serialization, and
 * every field is a String or an int.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class BundlePictureResponse implements Serializable{
    private String id;
    private String linkId;
    private String linkUrl;
    /**
     * The only non-String field; as an int it defaults to 0, not null, when the no-arg constructor
     * is used.
     */
    private int linkType;
    private String pic;
    private String type;
    private String areaUrl;
    private String activityAreaType;
    private String activityAreaName;
    private String linkValue;
    private String cacheStoryPicure;

    /**
     * Builds a link-only entry: every field other than linkId and linkType stays null.
     */
    public BundlePictureResponse(String linkId, int linkType) {
        this.linkId = linkId;
        this.linkType = linkType;
    }

    /**
     * Leaves all String fields null and linkType at 0, ready to be filled through setters.
     */
    public BundlePictureResponse() {
    }

    public String getCacheStoryPicure() {
        return cacheStoryPicure;
    }

    public void setCacheStoryPicure(String cacheStoryPicure) {
        this.cacheStoryPicure = cacheStoryPicure;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * Sets all eleven fields in declaration order, so arguments must follow that order; there are
     * seven String parameters in a row after linkType, so a swapped argument still compiles.
     */
    public BundlePictureResponse(String id, String linkId, String linkUrl, int linkType, String pic, String type, String areaUrl, String activityAreaType, String activityAreaName, String linkValue, String cacheStoryPicure) {
        this.id = id;
        this.linkId = linkId;
        this.linkUrl = linkUrl;
        this.linkType = linkType;
        this.pic = pic;
        this.type = type;
        this.areaUrl = areaUrl;
        this.activityAreaType = activityAreaType;
        this.activityAreaName = activityAreaName;
        this.linkValue = linkValue;
        this.cacheStoryPicure = cacheStoryPicure;
    }

}
