/*
 * Holds the text and share settings returned for an activity area. It covers descriptions of the
 * integral method and share integral type, the share integral type itself, areaUrl, wxPath,
 * originalId, an int xcxShareType, a name, and a share picture and description. Only getters and
 * setters are present, and values pass through unchanged.
 */
package com.jq.mz.network.models.responses;

public class GetIntegralDescByActivityAreaIdResponse {

    /**
     * Because the field name starts with get, its getter is getGetIntegralMethodDesc; code that
     * looks the property up by accessor name must use that doubled prefix.
     */
    String getIntegralMethodDesc;
    String shareIntegralTypeDesc;
    /**
     * The first four fields have no access modifier, unlike the private ones below, so
     * same-package code can reach them directly.
     */
    String shareIntegralType;
    String areaUrl;
    private String wxPath;
    private String originalId;
    /**
     * xcxShareType is an int and reads 0 until set.
     */
    private int xcxShareType;
    private String name;
    private String activitySharePic;
    private String activityShareDesc;

    public String getGetIntegralMethodDesc() {
        return getIntegralMethodDesc;
    }

    public void setGetIntegralMethodDesc(String getIntegralMethodDesc) {
        this.getIntegralMethodDesc = getIntegralMethodDesc;
    }

    public String getShareIntegralTypeDesc() {
        return shareIntegralTypeDesc;
    }

    public void setShareIntegralTypeDesc(String shareIntegralTypeDesc) {
        this.shareIntegralTypeDesc = shareIntegralTypeDesc;
    }

    public String getShareIntegralType() {
        return shareIntegralType;
    }

    public void setShareIntegralType(String shareIntegralType) {
        this.shareIntegralType = shareIntegralType;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public int getXcxShareType() {
        return xcxShareType;
    }

    public void setXcxShareType(int xcxShareType) {
        this.xcxShareType = xcxShareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivitySharePic() {
        return activitySharePic;
    }

    public void setActivitySharePic(String activitySharePic) {
        this.activitySharePic = activitySharePic;
    }

    public String getActivityShareDesc() {
        return activityShareDesc;
    }

    public void setActivityShareDesc(String activityShareDesc) {
        this.activityShareDesc = activityShareDesc;
    }
}
