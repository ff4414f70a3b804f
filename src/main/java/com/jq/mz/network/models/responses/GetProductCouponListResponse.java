/*
 * Holds two lists for one response: product entries linked to coupons and product type entries.
 * Each list has a plain getter and setter, and nothing is validated.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetProductCouponListResponse implements Serializable {

    private List<GetProductCouponListBean> productCouponList;
    private List<GetProductCouponListTopBean> productTypeMapList;

    /**
     * The accessor names differ from the fields. This pair reads and writes productTypeMapList,
     * and the pair below handles productCouponList.
     */
    public List<GetProductCouponListTopBean> getProductTypeList() {
        return productTypeMapList;
    }

    public void setProductTypeList(List<GetProductCouponListTopBean> productTypeMapList) {
        this.productTypeMapList = productTypeMapList;
    }

    public List<GetProductCouponListBean> getProductCustomList() {
        return productCouponList;
    }

    public void setProductCustomList(List<GetProductCouponListBean> productCouponList) {
        this.productCouponList = productCouponList;
    }


}
