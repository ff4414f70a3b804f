/*
 * Builds a paged query by start time; seckillType is not a constructor argument and stays "1"
 * unless a caller overwrites the public field.
 */
package com.jq.mz.network.models.requests;

public class GetTopSecKillProductListRequest {
    public String beginTime;
    public String currentPage;
    public String seckillType = "1";

    public GetTopSecKillProductListRequest(String beginTime, String currentPage) {
        this.beginTime = beginTime;
        this.currentPage = currentPage;
    }
}
