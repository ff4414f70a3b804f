/*
 * Wraps a single list of product entries behind a plain getter and setter; it is null until
 * setDataList is called.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallDataMode;

import java.util.List;

public class RecommendToYouResponse {
    private List<ShoppingMallDataMode> dataList;

    public List<ShoppingMallDataMode> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShoppingMallDataMode> dataList) {
        this.dataList = dataList;
    }
}
