/*
 * Product entry holding a picture, name, sale price and tag price, all as strings with getters
 * only.
 */
package com.jq.mz.models;

public class BrandGroupProductInfoList {
    private String productPic;
    private String productName;
    private String salePrice;
    private String tagPrice;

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
}
