/*
 * One product card entry, all strings behind plain getters and setters. It holds the live scene
 * product id, product id, picture, name, tag and sale prices, and a small card flag.
 */
package com.jq.mz.network.models.responses.living;

public class GetShopSmallCardItemResponse {
    /**
     * liveSceneProductId and productId are separate fields; this class keeps both and never
     * relates one to the other.
     */
    String liveSceneProductId;
    String productPic;
    String productName;//商品名称
    String tagPrice;//商品标签价格
    String salePrice;//商品售价
    /**
     * The flag is a string rather than a boolean, so callers must compare its text; no default is
     * set, so it is null until setIsSmallCard is called.
     */
    String isSmallCard;
    String productId;

    public String getLiveSceneProductId() {
        return liveSceneProductId;
    }

    public void setLiveSceneProductId(String liveSceneProductId) {
        this.liveSceneProductId = liveSceneProductId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getIsSmallCard() {
        return isSmallCard;
    }

    public void setIsSmallCard(String isSmallCard) {
        this.isSmallCard = isSmallCard;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
