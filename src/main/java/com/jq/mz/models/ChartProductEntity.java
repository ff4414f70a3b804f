/*
 * Serializable product card holding an id, name, price and picture, each with a getter and a
 * setter.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class ChartProductEntity implements Serializable {
    private String productId;
    private String productName;
    /**
     * Price is kept as a String, so no parsing, formatting or arithmetic happens here.
     */
    private String productPrice;
    private String productPicture;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }
}
