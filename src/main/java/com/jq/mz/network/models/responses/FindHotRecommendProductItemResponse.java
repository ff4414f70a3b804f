/*
 * One recommended product: an int product id, a source niche id, an order value, a picture, a
 * name, sale and tag prices and a three-month order count. The prices and the count stay strings.
 * productId is an int, so it reads 0 when no value was supplied.
 */
package com.jq.mz.network.models.responses;

public class FindHotRecommendProductItemResponse {
    private int productId;
    private String sourceNicheId;
    private String order;
    private String productPic;
    private String productName;
    private String salePrice;
    private String lastThreeMonthOrderCount;
    private String tagPrice;

    public int getProductId() {
        return productId;
    }

    public String getSourceNicheId() {
        return sourceNicheId;
    }

    public String getOrder() {
        return order;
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

    public String getLastThreeMonthOrderCount() {
        return lastThreeMonthOrderCount;
    }

    public String getTagPrice() {
        return tagPrice;
    }
}
