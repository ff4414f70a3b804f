/*
 * Wraps a list of GetContentCouponTimeListItem entries. The field is package-private with no
 * initialiser, so it is null until setTimeList runs or code in the same package assigns it.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.GetContentCouponTimeListItem;

import java.util.List;

public class SkillCoupon {
    List<GetContentCouponTimeListItem> timeList;

    public List<GetContentCouponTimeListItem> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<GetContentCouponTimeListItem> timeList) {
        this.timeList = timeList;
    }
}
