/*
 * Base product record whose fields are protected except pic, so a subclass can set them directly
 * while this class exposes only getters.
 */
package com.jq.mz.models;

public class GetReleaseProduct {
    protected String productId;
    protected String estimateCommission;
    protected String productName;
    /**
     * Private, so subclasses cannot write it and must override getPic to supply a picture of their
     * own.
     */
    private String pic;
    protected String salePrice;
    protected String tagPrice;

    public String getProductId() {
        return productId;
    }

    public String getEstimateCommission() {
        return estimateCommission;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }
}
