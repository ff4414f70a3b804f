/*
 * Describes one product entry of a list. It pairs an int product id and supported quantity with
 * text fields for sale, tag and svip sale prices, picture, name, recommendRemarks, sourceNicheId,
 * spreadAmountStr and preferential info. It implements Serializable, so an instance can be written
 * out as a whole. It offers only getters and setters, with no checks or conversions.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetGoodEveryDayProductListDataBean implements Serializable  {
    /**
     * Being an int, productId defaults to 0 when never set, so an unset id and an id of 0 look the
     * same.
     */
    private int productId;
    /**
     * Prices are held as text, not numbers; comparing or adding them needs parsing by the caller,
     * and a null or non-numeric string must be handled there.
     */
    private String salePrice;
    /**
     * supportQuantity likewise defaults to 0 when never set.
     */
    private int supportQuantity;
    private String productPic;
    private String tagPrice;
    private String productName;
    private String recommendRemarks;
    private String sourceNicheId;
    private String spreadAmountStr;
    private String preferentialInfo;
    private String svipSalePrice;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getSupportQuantity() {
        return supportQuantity;
    }

    public void setSupportQuantity(int supportQuantity) {
        this.supportQuantity = supportQuantity;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getRecommendRemarks() {
        return recommendRemarks;
    }

    public void setRecommendRemarks(String recommendRemarks) {
        this.recommendRemarks = recommendRemarks;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSourceNicheId() {
        return sourceNicheId;
    }

    public void setSourceNicheId(String sourceNicheId) {
        this.sourceNicheId = sourceNicheId;
    }

    public String getSpreadAmountStr() {
        return spreadAmountStr;
    }

    public void setSpreadAmountStr(String spreadAmountStr) {
        this.spreadAmountStr = spreadAmountStr;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
    }

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }
}
