package com.jq.mz.models;

public class SelectedActivitiesModel {
    private String activitySelectionTime;
    private String content;
    private String msgDate;
    private String decorateUrl;
    private String pic;
    private String title;

    public String getActivitySelectionTime() {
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
