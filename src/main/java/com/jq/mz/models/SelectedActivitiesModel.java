/*
 * Read-only entry with a title, content, picture, a decorate URL and two times; there are no
 * setters, so every field stays null or 0 unless filled from outside the class.
 */
package com.jq.mz.models;

public class SelectedActivitiesModel {
    /**
     * Kept as a long, unlike msgDate, which is a String, so any formatting falls to the caller.
     */
    private long activitySelectionTime;
    private String content;
    private String msgDate;
    private String decorateUrl;
    private String pic;
    private String title;

    public long getActivitySelectionTime() {
        return activitySelectionTime;
    }

    public String getContent() {
        return content;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getDecorateUrl() {
        return decorateUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
