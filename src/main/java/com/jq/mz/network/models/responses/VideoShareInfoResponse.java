/*
 * Read-only share data for one video: web page URL, cover, title, shop details, display counts and
 * description, plus smallProceduresCode, originalId, wxPath and xcxShareType. Every value is read
 * through a getter, and this class has no method that changes any of them.
 */
package com.jq.mz.network.models.responses;

public class VideoShareInfoResponse {
    private String webpageUrl;
    private String videoCover;
    private String smallProceduresCode;
    private String videoTitle;
    private String shopName;
    private String shopLogo;
    private String commentCountDisplayName;
    private String likeCountDisplayName;
    /**
     * videoId and xcxShareType are ints, unlike the string ids in the other classes here, and they
     * read as 0 when unset.
     */
    private int videoId;
    private String description;
    private String originalId;
    private String wxPath;
    private int xcxShareType;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getSmallProceduresCode() {
        return smallProceduresCode;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getCommentCountDisplayName() {
        return commentCountDisplayName;
    }

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getDescription() {
        return description;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public int getXcxShareType() {
        return xcxShareType;
    }
}
