/*
 * Wrapper around a list of MechtShopCouponListModel entries. The list is null until set, and the
 * setter keeps the caller's list reference.
 */
package com.jq.mz.models;

import java.util.List;

public class MechtShopCouponModel {
    private List<MechtShopCouponListModel> shopCouponList;

    public List<MechtShopCouponListModel> getShopCouponList() {
        return shopCouponList;
    }

    public void setShopCouponList(List<MechtShopCouponListModel> shopCouponList) {
        this.shopCouponList = shopCouponList;
    }
}
