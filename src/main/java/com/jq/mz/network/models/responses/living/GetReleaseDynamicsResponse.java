/*
 * Holds one release for display: the author's nick, picture and status, content, time text,
 * counts, attention state and button flag, a product's name, picture and price, and a picture
 * list, video path and video picture. Only likeStatus and likeCount have setters, and everything
 * else is read-only.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class GetReleaseDynamicsResponse {
    /**
     * A plain boolean, unlike attentionStatus, which is a string.
     */
    private boolean attentionBtn;
    private String likeStatus;
    private String likeCount;
    private String commentCount;
    private String likeNick;
    private String content;
    private String memberNick;
    /**
     * Kept as ready-made text; no time value is derived here.
     */
    private String createSubtract;
    /**
     * Like, comment and share counts are all strings; only the like count can be written back,
     * through setLikeCount.
     */
    private String shareCount;
    private String memberPic;
    private String type;
    private String attentionStatus;
    private String productName;
    private String productPic;
    private String salePrice;
    /**
     * Returned by reference and null when no picture list was stored.
     */
    private List<String> picList;
    private String videoPath;
    private String videoPic;
    private String memberStatus;

    public String getCommentCount() {
        return commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLikeNick() {
        return likeNick;
    }

    public String getContent() {
        return content;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getCreateSubtract() {
        return createSubtract;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getType() {
        return type;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public boolean isAttentionBtn() {
        return attentionBtn;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
