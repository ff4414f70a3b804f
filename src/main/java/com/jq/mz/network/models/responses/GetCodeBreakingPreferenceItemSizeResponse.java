package com.jq.mz.network.models.responses;

public class GetCodeBreakingPreferenceItemSizeResponse {
    private String aliasList;
    private String productType2Id;
    private String productTypeName;

    public String getAliasList() {
        return aliasList;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
