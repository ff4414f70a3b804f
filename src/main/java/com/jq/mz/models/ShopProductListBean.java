/*
 * Read-only product list item with id, picture, name, brand, two prices kept as strings, an int
 * stock total and activity text; there are no setters.
 */
package com.jq.mz.models;

public class ShopProductListBean {
    private String productId;
    private String productPic;
    private String productName;
    private String mallPrice;
    private String tagPrice;
    private String brandName;
    private int stockSum;
    private String activityTypeContent;

    public String getProductId() {
        return productId;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getMallPrice() {
        return mallPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * The int stays 0 when never filled, so 0 can mean either no stock or no value.
     */
    public int getStockSum() {
        return stockSum;
    }

    public String getActivityTypeContent() {
        return activityTypeContent;
    }
}
