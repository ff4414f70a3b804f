/*
 * Groups the parts of a content coupon reply: a title string, a list of bottom navigation tab
 * items, a list of time entries and a list of product coupon items. Each part has a getter and
 * setter, and nothing is checked.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetContentCouponResponse {
    /**
     * eachDayTitle and the lists have no access modifier, so same-package code can reach them
     * without the accessors.
     */
    String eachDayTitle;
    List<GetContentCouponBottomTabItem> bottomNavigationList;
    List<GetContentCouponTimeListItem> timeList;
    List<GetContentCouponProductCouponItem> productCouponList;

    public String getEachDayTitle() {
        return eachDayTitle;
    }

    public void setEachDayTitle(String eachDayTitle) {
        this.eachDayTitle = eachDayTitle;
    }

    public List<GetContentCouponBottomTabItem> getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(List<GetContentCouponBottomTabItem> bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
    }

    public List<GetContentCouponTimeListItem> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<GetContentCouponTimeListItem> timeList) {
        this.timeList = timeList;
    }

    public List<GetContentCouponProductCouponItem> getProductCouponList() {
        return productCouponList;
    }

    public void setProductCouponList(List<GetContentCouponProductCouponItem> productCouponList) {
        this.productCouponList = productCouponList;
    }
}
