/*
 * Read-only product card with id, type, picture, name, string prices, an int discount, stock and
 * an expiry string. expiredMs has the only setter, so it is the single field that code here can
 * change once the object is filled.
 */
package com.jq.mz.models;

public class SingleNewEnjoyModel {
    private String productId;
    private int type;
    private String manageSelf;
    private String productPic;
    private String productName;
    private String salePrice;
    private String tagPrice;
    /**
     * discount is an int while salePrice and tagPrice are strings, and no relation between them is
     * computed here.
     */
    private int discount;
    private int stockSum;
    /**
     * Kept as a String, so callers must parse it before any time arithmetic.
     */
    private String expiredMs;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getManageSelf() {
        return manageSelf;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public int getStockSum() {
        return stockSum;
    }

    public String getExpiredMs() {
        return expiredMs;
    }

    public void setExpiredMs(String expiredMs) {
        this.expiredMs = expiredMs;
    }
}
