/*
 * Wraps one list of GetGoodEveryDayShopListDataBean shop entries; it implements Serializable, and
 * the list is stored and returned as the same reference.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetGoodEveryDayShopListResponse implements Serializable {
    private List<GetGoodEveryDayShopListDataBean> dataList;

    public List<GetGoodEveryDayShopListDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetGoodEveryDayShopListDataBean> dataList) {
        this.dataList = dataList;
    }
}
