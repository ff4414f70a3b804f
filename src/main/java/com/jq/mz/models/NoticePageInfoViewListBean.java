package com.jq.mz.models;

import java.util.List;

/**
 * Entry for one live scene holding its id, name, start date, host nick, member id and picture, a
 * top flag and a list of NoticePageInfoProductBean. Only tagType and tagName have setters, so they
 * can be replaced without rebuilding the entry.
 */
public class NoticePageInfoViewListBean {
    private String tagType;
    private String tagName;
    /**
     * False when not filled, and it has no setter.
     */
    private boolean top;
    private List<NoticePageInfoProductBean> productList;
    private String pic;
    /**
     * The start date is a string, not a timestamp.
     */
    private String liveSceneBeginDate;
    private String nick;
    private String liveMemberId;
    private String liveSceneName;
    private String id;

    public List<NoticePageInfoProductBean> getProductList() {
        return productList;
    }

    public String getPic() {
        return pic;
    }

    public String getLiveSceneBeginDate() {
        return liveSceneBeginDate;
    }

    public String getNick() {
        return nick;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getLiveMemberId() {
        return liveMemberId;
    }

    public String getLiveSceneName() {
        return liveSceneName;
    }

    public String getId() {
        return id;
    }

    public boolean isTop() {
        return top;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
