/*
 * Carries share parameters: title, content, link, picture, comment, pop-up title and two extra
 * fields. Five fields have setters, but comment, extraParame and popTitle have only getters, so on
 * an instance built through the setters those three return null.
 */
package com.jq.mz.models;

public class ShareParameModel {
    private String content;
    /**
     * extraHandleType is stored as a raw String, and no check is made on its value.
     */
    private String extraHandleType;
    private String pictureUrl;
    private String title;
    private String url;
    private String comment;
    private String extraParame;
    private String popTitle;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getExtraParame() {
        return extraParame;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public String getExtraHandleType() {
        return extraHandleType;
    }

    /**
     * Setters store values as given, so null and empty strings pass through unchanged.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setExtraHandleType(String extraHandleType) {
        this.extraHandleType = extraHandleType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
