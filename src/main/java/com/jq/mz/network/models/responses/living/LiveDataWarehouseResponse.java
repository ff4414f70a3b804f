/*
 * Carries live statistics: two timestamps held as long and four counters held as String, each with
 * a plain getter and setter. An unset timestamp reads as 0, which cannot be told apart from an
 * explicit zero. An unset counter reads as null.
 */
package com.jq.mz.network.models.responses.living;

public class LiveDataWarehouseResponse {

    private long nowDate;
    /**
     * viewNumber, onlineNumber, likeCount and orderCount are text rather than numbers, so they
     * must be parsed before comparison or arithmetic.
     */
    private String viewNumber;
    private String onlineNumber;
    private String likeCount;
    private String orderCount;
    private long beginDate;

    public long getNowDate() {
        return nowDate;
    }

    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    public String getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(String viewNumber) {
        this.viewNumber = viewNumber;
    }

    public String getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(String onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

}
