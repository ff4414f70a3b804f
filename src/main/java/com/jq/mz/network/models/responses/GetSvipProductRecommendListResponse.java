/*
 * Pairs the product type list with the product list for member recommendations; both are stored
 * and returned as given, and each is null until set.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetSvipProductRecommendListResponse {

    /**
     * productTypeList : [{"productTypeIdTwo":2,"productTypeId":0,"productTypeName":"热点分类","seq":0,"productTotalCount":7}]
     */

    private List<SvipProductRecommendListTopBean> productTypeList;
    /**
     * productCustomList does not appear in the sample above, and a response that never sets it
     * leaves this list null.
     */
    private List<SvipProductRecommendListBean> productCustomList;

    public List<SvipProductRecommendListTopBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<SvipProductRecommendListTopBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public List<SvipProductRecommendListBean> getProductCustomList() {
        return productCustomList;
    }

    public void setProductCustomList(List<SvipProductRecommendListBean> productCustomList) {
        this.productCustomList = productCustomList;
    }


}
