/*
 * Serializable product entry with a picture, current and tag prices, a name and an id. Both prices
 * are strings, so any price comparison requires parsing them first. None of the fields is set
 * inside the class.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetGoodEveryDayShopListProductDataBean implements Serializable {
    private String productPic;
    private String currentPrice;
    private String tagPrice;
    private String productName;
    private String productId;

    public String getProductPic() {
        return productPic;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }
}
