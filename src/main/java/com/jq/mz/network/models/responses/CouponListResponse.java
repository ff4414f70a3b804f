/*
 * Holds a list of CouponResponst entries and a total count kept as a string but returned as an
 * int.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import java.util.List;

public class CouponListResponse {

    private List<CouponResponst> dataList;
    private String totalCount;



    public List<CouponResponst> getDataList() {
        return dataList;
    }

    public void setDataList(List<CouponResponst> dataList) {
        this.dataList = dataList;
    }



    /**
     * Null or empty text is first stored back as "0", so this getter changes the field; null gives
     * 0, "12" gives 12, and non-numeric text throws NumberFormatException.
     */
    public int getTotalCount() {
        if (TextUtils.isEmpty(totalCount))
            totalCount = "0";
        return Integer.valueOf(totalCount);
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
