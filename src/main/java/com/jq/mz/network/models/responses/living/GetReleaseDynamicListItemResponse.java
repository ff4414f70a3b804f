/*
 * One entry of a release list: release and member ids, product id, member status, content, nick
 * and pictures, plus like status and like count. It is Serializable, and only likeStatus and
 * likeCount have setters, so those two are the fields that can change in place.
 */
package com.jq.mz.network.models.responses.living;

import java.io.Serializable;

public class GetReleaseDynamicListItemResponse implements Serializable {
    /**
     * Like state and count are separate strings, and changing one does not change the other, so a
     * like toggle writes both through their setters.
     */
    private String likeStatus;
    private String likeCount;
    private String releaseId;
    private String releaseMemberId;
    private String productId;
    private String memberStatus;
    private String content;
    private String memberNick;
    private String memberPic;
    private String releasePic;

    public String getReleaseId() {
        return releaseId;
    }

    public String getReleaseMemberId() {
        return releaseMemberId;
    }

    public String getProductId() {
        return productId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getContent() {
        return content;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getReleasePic() {
        return releasePic;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
