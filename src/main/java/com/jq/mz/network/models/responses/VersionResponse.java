/*
 * Holds one app version record: version number and label, OS type, download location, size, launch
 * text and two string flags. They can be set all at once through the eight-argument constructor or
 * one at a time through setters. Some fields have two accessor pairs with different names, such as
 * getIsEffect and isEffect. Both pairs read and write the same field, so a change made through one
 * is seen through the other.
 */
package com.jq.mz.network.models.responses;

public class VersionResponse {
    // 版本号
    private int appVersion;
    // 版本编号
    private String appVersionNo;
    // 启动内容
    private String launchContent;
    // 是否必须
    private String isMust;
    //  安装包下载地址
    private String packageUrl;
    //  是否有效
    private String isEffect;
    /**
     * Read and written only through getPackage_size and setPackage_size, whose names differ from
     * the field name.
     */
    private int packageSize;
    // 操作系统
    private String appType;
    public int getPackage_size() {
        return packageSize;
    }
    public void setPackage_size(int size) {
        this.packageSize = size;
    }
    public String getIsEffect() {
        return isEffect;
    }
    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    /**
     * Parameters come in a different order from the field declarations, with appType before
     * packageUrl, so callers must follow this parameter order rather than the field order.
     */
    public VersionResponse(int appVersion, String appVersionNo, String appType, String packageUrl, String isEffect, String launchContent, String isMust, int packageSize) {
        this.appVersion = appVersion;
        this.appVersionNo = appVersionNo;
        this.appType = appType;
        this.packageUrl = packageUrl;
        this.isEffect = isEffect;
        this.launchContent = launchContent;
        this.isMust = isMust;
        this.packageSize = packageSize;
    }

    public int getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
    public String getAppVersionNo() {
        return appVersionNo;
    }
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }
    public String getAppType() {
        return appType;
    }
    public void setAppType(String appType) {
        this.appType = appType;
    }
    public String getPackageUrl() {
        return packageUrl;
    }
    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    /**
     * Returns the String flag, not a boolean, even with the is prefix; this is the same value
     * getIsEffect returns.
     */
    public String isEffect() {
        return isEffect;
    }

    public void setEffect(String effect) {
        isEffect = effect;
    }

    public String getLaunchContent() {
        return launchContent;
    }

    public void setLaunchContent(String launchContent) {
        this.launchContent = launchContent;
    }

    public String isMust() {
        return isMust;
    }

    public void setMust(String must) {
        isMust = must;
    }
}
