/*
 * Holds one video's detail: playback URL, size and first frame, shop and merchant info, attached
 * products, and the viewer's attention, like and collect flags with their counts. The flags, the
 * like count and the comment count, each with its display text, have setters and can be changed in
 * place, while the other fields are read-only. getLikeCount turns the stored like count text into
 * an int, giving 0 for null or empty text.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;
import java.util.List;

public class VideoPlayDetailResponse {
    private boolean attention;
    private boolean like;
    /**
     * Kept as a string with no String getter; it is read only through the int getLikeCount, while
     * likeCountDisplayName is the separate text form.
     */
    private String likeCount;
    private String likeCountDisplayName;
    private boolean collect;
    private List<ProductListBean> productList;
    private String id;
    private String videoUrl;
    private String shopName;
    private String description;
    private String shopLogo;
    private String commentCountDisplayName;
    private int commentCount;
    private int productCount;
    /**
     * Width and height read as 0 when unset, since int fields default to zero, so any ratio
     * computed from them needs a zero check.
     */
    private int videoWidth;
    private int videoHeight;
    private String videoFirstFrame;
    private String mchtId;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescription() {
        return description;
    }

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getCommentCountDisplayName() {
        return commentCountDisplayName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    public String getMchtId() {
        return mchtId;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeCountDisplayName(String likeCountDisplayName) {
        this.likeCountDisplayName = likeCountDisplayName;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentCountDisplayName(String commentCountDisplayName) {
        this.commentCountDisplayName = commentCountDisplayName;
    }

    public int getLikeCount() {
        // Null or empty text gives 0; otherwise Integer.valueOf parses it, so "12" gives 12, while
        // non-numeric text such as "1.2k" throws NumberFormatException.
        return TextUtils.isEmpty(likeCount) ? 0 : Integer.valueOf(likeCount);
    }

    /**
     * One product attached to the video: id, status, main image, name and mall price, all strings
     * and all read-only.
     */
    public static class ProductListBean {
        private String productId;
        private String status;
        private String mainImg;
        private String name;
        private String mallPrice;

        public String getProductId() {
            return productId;
        }

        public String getStatus() {
            return status;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getName() {
            return name;
        }

        public String getMallPrice() {
            return mallPrice;
        }
    }
}
