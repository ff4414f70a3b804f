/*
 * Wraps a list of GetReleaseProduct entries. The list has no initializer, so it is null until
 * setDataList is called.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.GetReleaseProduct;

import java.util.List;

public class GetReleaseProductListResponse {
    List<GetReleaseProduct> dataList;

    public List<GetReleaseProduct> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetReleaseProduct> dataList) {
        this.dataList = dataList;
    }
}
