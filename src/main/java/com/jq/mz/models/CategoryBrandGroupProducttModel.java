/*
 * Product display data holding a name, two picture fields, pic and productPic, and sale and tag
 * prices as strings. All are read-only.
 */
package com.jq.mz.models;

public class CategoryBrandGroupProducttModel {
    private String productName;
    private String pic;
    private String productPic;
    private String salePrice;
    private String tagPrice;

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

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
