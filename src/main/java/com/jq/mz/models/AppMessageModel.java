/*
 * Read-only app message with a numeric link type and link id, activity area type, id and URL, a
 * creation date, a title and content. Nothing here sets the fields, so the ints stay 0 and the
 * strings null unless set elsewhere.
 */
package com.jq.mz.models;

public class AppMessageModel {
    private int linkType;
    private int linkId;
    private String activityAreaType;
    private String activityAreaId;
    private String areaUrl;
    private String createDate;
    private String title;
    private String content;

    public int getLinkType() {
        return linkType;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getActivityAreaType() {
        return activityAreaType;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
