/*
 * Wraps one product list, stored in dataList but exposed as getShopProductList; an unset list
 * reads as null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShopProductListBean;

import java.util.List;

public class ShopProductListResponse {
    private List<ShopProductListBean> dataList;
    public List<ShopProductListBean> getShopProductList() {
        return dataList;
    }

    public void setShopProductList(List<ShopProductListBean> dataList) {
        this.dataList = dataList;
    }
}
