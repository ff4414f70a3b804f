/*
 * Extends GetReleaseProduct with an added flag and its own productPic, and adds setters for the
 * inherited protected fields.
 */
package com.jq.mz.models;

/** A product as the goods lists show it; the publish screens take it as a GetReleaseProduct. */
public class ProductForLiveSceneModel extends GetReleaseProduct {
    /**
     * False until setAdded is called.
     */
    private boolean added;
    /**
     * Stands in place of the parent's private pic, which no method here can write.
     */
    private String productPic;

    public String getProductPic() {
        return productPic;
    }

    /**
     * Returns productPic, so code holding this object as a GetReleaseProduct gets the picture set
     * by setProductPic and never the parent's pic.
     */
    @Override
    public String getPic() {
        return productPic;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setEstimateCommission(String estimateCommission) {
        this.estimateCommission = estimateCommission;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }
}
