/*
 * Wraps a list of GetCircleItem entries.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.GetCircleItem;

import java.util.ArrayList;
import java.util.List;

public class GetCircleListResponse {
    /**
     * Starts as an empty ArrayList, so getDataList never returns null unless setDataList is called
     * with null.
     */
    List<GetCircleItem> dataList = new ArrayList<>();

    public List<GetCircleItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetCircleItem> dataList) {
        this.dataList = dataList;
    }
}
