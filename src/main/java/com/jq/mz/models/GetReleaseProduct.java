package com.jq.mz.models;

public class GetReleaseProduct {
    private String productId;
    private String estimateCommission;
    private String productName;
    private String pic;
    private String salePrice;
    private String tagPrice;

    public String getProductId() {
        return productId;
    }

    public String getEstimateCommission() {
        return estimateCommission;
    }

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
