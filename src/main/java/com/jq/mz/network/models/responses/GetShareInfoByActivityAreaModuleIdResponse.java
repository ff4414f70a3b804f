/*
 * Sharing data for an activity area module: a name, a share picture and description, an area url,
 * and originalId, wxPath and xcxShareType as given. All of them are read-only strings with no
 * setters, so they stay null unless filled from outside.
 */
package com.jq.mz.network.models.responses;

public class GetShareInfoByActivityAreaModuleIdResponse {
    private String name;
    private String activitySharePic;
    private String activityShareDesc;
    private String areaUrl;
    private String originalId;
    private String wxPath;
    private String xcxShareType;

    public String getName() {
        return name;
    }

    public String getActivitySharePic() {
        return activitySharePic;
    }

    public String getActivityShareDesc() {
        return activityShareDesc;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getXcxShareType() {
        return xcxShareType;
    }
}
