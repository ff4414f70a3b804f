/*
 * Holds two counts for a live scene page as strings, each with a plain getter and setter. Because
 * the counts are strings, a missing value comes back as null rather than 0.
 */
package com.jq.mz.network.models.responses;

/**
 * 直播场景化页面信息
 */
public class LiveScenePageInfoResponse {
    //当前商家直播的人数
    private String liveMemberCount;
    //当前直播下已成功下单的订单数量
    private String orderCount;
    public String getLiveMemberCount() {
        return liveMemberCount;
    }

    public void setLiveMemberCount(String liveMemberCount) {
        this.liveMemberCount = liveMemberCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

}
