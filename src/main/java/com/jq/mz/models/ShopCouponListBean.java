/*
 * Wraps a list of ShopCouponModel entries, null until setList is called.
 */
package com.jq.mz.models;

import java.util.List;

public class ShopCouponListBean {
    private List<ShopCouponModel> list;

    public List<ShopCouponModel> getList() {
        return list;
    }

    public void setList(List<ShopCouponModel> list) {
        this.list = list;
    }
}
