/*
 * A title above a list of GetGoodEveryDayProductListDataBean items; nothing here sets either
 * field.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetGoodEveryDayProductListResponse {
    private List<GetGoodEveryDayProductListDataBean> dataList;
    private String title;

    public List<GetGoodEveryDayProductListDataBean> getDataList() {
        return dataList;
    }

    public String getTitle() {
        return title;
    }
}
