package com.jq.mz.network.models.responses;

public class GetProductCouponListTopBean {
    private String productTypeId;
    private String productTypeName;

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
