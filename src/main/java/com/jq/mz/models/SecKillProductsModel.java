/*
 * Read-only product picture and two prices, both kept as strings, so callers must parse them
 * before any arithmetic.
 */
package com.jq.mz.models;

public class SecKillProductsModel {
    private String productPic;
    private String salePrice;
    private String tagPrice;

    public String getProductPic() {
        return productPic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }
}
