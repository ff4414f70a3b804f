/*
 * Pairs a list of GetWeiTaoAdInfo entries with one decoration URL string, whose field and
 * accessors spell it wetao, unlike the class name.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetWeiTaoAdInfoResponse {
    List<GetWeiTaoAdInfo> dataList;
    String wetaoDecorateUrl;
    public String getWetaoDecorateUrl() {
        return wetaoDecorateUrl;
    }

    public void setWetaoDecorateUrl(String wetaoDecorateUrl) {
        this.wetaoDecorateUrl = wetaoDecorateUrl;
    }

    public List<GetWeiTaoAdInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetWeiTaoAdInfo> dataList) {
        this.dataList = dataList;
    }
}
