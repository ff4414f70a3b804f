/*
 * Holds one list of MemberCouponCoutModel entries behind a getter and setter, with no other state
 * or logic.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.MemberCouponCoutModel;

import java.util.List;

public class MemberCouponCoutResponse {



    private List<MemberCouponCoutModel> dataList;

    public List<MemberCouponCoutModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<MemberCouponCoutModel> dataList) {
        this.dataList = dataList;
    }
}
