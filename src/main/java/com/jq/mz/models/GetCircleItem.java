/*
 * Read-only record of one circle entry with ids, texts, a picture list, member details and counts,
 * all stored as strings except the list. shareCount is the one field with a setter, so it is the
 * only value that code here can change after the object is filled.
 */
package com.jq.mz.models;

import java.util.List;

public class GetCircleItem {
    /**
     * Held as a String, so setShareCount stores whatever text it is given; no numeric check or
     * increment happens here.
     */
    private String shareCount;
    private String circleId;
    private String productId;
    /**
     * Null unless filled, since there is no constructor or default list.
     */
    private List<String> circlePicList;
    private String circleUrl;
    private String name;
    private String recommendedLanguage;
    private String createDate;
    private String browseCount;
    private String coverPic;
    /**
     * Kept beside createDate as a separate string; nothing here derives it.
     */
    private String createSubtract;
    private String memberNick;
    private String memberPic;
    private String content;
    private String invitationCode;

    public String getCircleId() {
        return circleId;
    }

    public String getProductId() {
        return productId;
    }

    public List<String> getCirclePicList() {
        return circlePicList;
    }

    public String getCircleUrl() {
        return circleUrl;
    }

    public String getName() {
        return name;
    }

    public String getRecommendedLanguage() {
        return recommendedLanguage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreateSubtract() {
        return createSubtract;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getContent() {
        return content;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }
}
