/*
 * Wrapper around a list of GetContentCouponProductCouponItem. The list starts as an empty
 * ArrayList, so getData is non-null unless setData is given null.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;

import java.util.ArrayList;
import java.util.List;

public class MetchaniseCouponGroupListModel {

    List<GetContentCouponProductCouponItem> data =new ArrayList<>();

    public List<GetContentCouponProductCouponItem> getData() {
        return data;
    }

    public void setData(List<GetContentCouponProductCouponItem> data) {
        this.data = data;
    }


}
