/*
 * Holds a list of mall models with the search name they were listed under; both getters return
 * their fields unchanged, so an unset list or name reads as null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallModel;

import java.util.List;

public class ShoppingMallResponse {
    /**
     * searchName : 商城名称
     */
    private List<ShoppingMallModel> dataList;
    private String searchName;

    public List<ShoppingMallModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShoppingMallModel> dataList) {
        this.dataList = dataList;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
