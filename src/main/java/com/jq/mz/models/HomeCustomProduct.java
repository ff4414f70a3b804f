/*
 * Serializable, read-only product card with name, picture, salePrice and tagPrice, the prices kept
 * as strings so no arithmetic happens here.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class HomeCustomProduct implements Serializable {
    private String productName;
    private String pic;
    private String salePrice;
    private String tagPrice;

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
