/*
 * One timed coupon entry: an id, current time, begin date, eachTime and timeDesc text, and the
 * SubCoupon list that belongs to it. Times are strings, so comparing currentTime with beginDate
 * needs parsing first.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetContentCouponTimeListItem {
    private String id;
    private String currentTime;
    private String beginDate;
    private List<SubCoupon> subCouponList;
    private String eachTime;
    private String timeDesc;

    public String getId() {
        return id;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public List<SubCoupon> getSubCouponList() {
        return subCouponList;
    }

    public String getEachTime() {
        return eachTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }
}
