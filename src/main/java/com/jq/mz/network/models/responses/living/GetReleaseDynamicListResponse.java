/*
 * Pairs a list of GetReleaseDynamicListItemResponse entries with a releaseCount string.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class GetReleaseDynamicListResponse {
    /**
     * No initializer, so this is null until setDataList is called. releaseCount is kept separately
     * and is never derived from this list's size.
     */
    List<GetReleaseDynamicListItemResponse> dataList;
    String releaseCount;

    public List<GetReleaseDynamicListItemResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetReleaseDynamicListItemResponse> dataList) {
        this.dataList = dataList;
    }

    public String getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(String releaseCount) {
        this.releaseCount = releaseCount;
    }
}
