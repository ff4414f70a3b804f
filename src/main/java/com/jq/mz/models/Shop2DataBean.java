/*
 * Wraps a list of ShopBrandRecommendMapListBean entries, keeping the caller's list reference; the
 * getter returns that same list, so edits made through it change this object's contents.
 */
package com.jq.mz.models;

import java.util.List;

public class Shop2DataBean {

    private List<ShopBrandRecommendMapListBean> brandRecommendMapList;

    public Shop2DataBean(List<ShopBrandRecommendMapListBean> brandRecommendMapList) {
        this.brandRecommendMapList = brandRecommendMapList;
    }

    public List<ShopBrandRecommendMapListBean> getBrandRecommendMapList() {
        return brandRecommendMapList;
    }

    public void setBrandRecommendMapList(List<ShopBrandRecommendMapListBean> brandRecommendMapList) {
        this.brandRecommendMapList = brandRecommendMapList;
    }

}
