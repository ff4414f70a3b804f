/*
 * Read-only list entry for one video: id, cover, shop logo and name, title, and the like count as
 * display text, all strings.
 */
package com.jq.mz.network.models.responses;

public class VideoPlayListResponse {
    private String id;
    private String videoCover;
    private String shopLogo;
    private String title;
    private String shopName;
    /**
     * Display text only; this entry holds no numeric like count.
     */
    private String likeCountDisplayName;

    public String getId() {
        return id;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }
}
