/*
 * Holds paging values as strings and a selected time point as a long timestamp for the seckill
 * time list request.
 */
package com.jq.mz.network.models.requests;

public class SeckillTimeListRequest {

    public String currentPage;

    public String pageSize;
    /**
     * 选择的时间点的即使时间戳
     */
    public long beginTime;

    public SeckillTimeListRequest(String currentPage, String pageSize, long beginTime) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.beginTime = beginTime;
    }
}
