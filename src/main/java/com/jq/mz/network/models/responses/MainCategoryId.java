package com.jq.mz.network.models.responses;

public class MainCategoryId {
    private String name;
    private String id;
    private String type;
    private String productTypeId;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProductTypeId() {
        return productTypeId;
    }
}
