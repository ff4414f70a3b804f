/*
 * Holds one comment response entry: order detail id, score, content text, SKU picture and a list
 * of photo strings. Two getters substitute defaults for missing values: the score falls back to
 * "5" and the content to "". The stored fields are left untouched by those defaults.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import java.util.List;

public class AddCommentResponseBean {
    private String orderDtlId;
    private String productScore;
    private String productContent;
    private String skuPic;
    /**
     * May be null, because nothing here initializes it and the getter returns it as is.
     */
    private List<String> photos;

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both give "5". A string of
     * only spaces is not empty and is returned unchanged, e.g. " " stays " ".
     */
    public String getProductScore() {
        if (TextUtils.isEmpty(productScore))
            return "5";
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public String getProductContent() {
        // Null and "" both read as "". Any other value is returned as stored.
        return TextUtils.isEmpty(productContent) ? "" : productContent;
    }

    public void setProductContent(String productContent) {
        this.productContent = productContent;
    }

    @Override
    public String toString() {
        return "AddCommentResponseBean{" +
                "orderDtlId='" + orderDtlId + '\'' +
                ", productScore='" + productScore + '\'' +
                ", productContent='" + productContent + '\'' +
                ", skuPic='" + skuPic + '\'' +
                ", photos=" + photos +
                '}';
    }
}
