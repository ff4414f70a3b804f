/*
 * Groups a product id, an activity area id and a card id. There is no constructor, so values
 * arrive through setters.
 */
package com.jq.mz.models;

public class BindSvipModel {

    private String productId;
    private String activityAreaId;
    /**
     * An int, so it reads 0 when never set. The two String ids read null instead.
     */
    private int shopCardId;

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public int getShopCardId() {
        return shopCardId;
    }

    public void setShopCardId(int shopCardId) {
        this.shopCardId = shopCardId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
