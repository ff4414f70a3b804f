/*
 * Groups a category's ad-manage reply: a ShopDecorateInfoResponse under decorateInfoMap, a list of
 * AdBrandListModel ads and a list of GoodsProductModel products. It implements Serializable, so
 * writing it out needs the nested object and the list elements to be serializable as well.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.GoodsProductModel;

import java.io.Serializable;
import java.util.List;

public class GetProductCategoryAdManageResponse implements Serializable {
    /**
     * Despite the Map in its name, decorateInfoMap holds a ShopDecorateInfoResponse object.
     */
    private ShopDecorateInfoResponse decorateInfoMap;
    private List<AdBrandListModel> adList;
    private List<GoodsProductModel> productList;

    public ShopDecorateInfoResponse getDecorateInfoMap() {
        return decorateInfoMap;
    }

    public void setDecorateInfoMap(ShopDecorateInfoResponse decorateInfoMap) {
        this.decorateInfoMap = decorateInfoMap;
    }

    public List<AdBrandListModel> getAdList() {
        return adList;
    }

    public void setAdList(List<AdBrandListModel> adList) {
        this.adList = adList;
    }

    public List<GoodsProductModel> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsProductModel> productList) {
        this.productList = productList;
    }
}
