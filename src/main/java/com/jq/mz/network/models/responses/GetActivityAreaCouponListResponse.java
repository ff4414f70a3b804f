/*
 * Groups a coupon-list reply for activity areas. It holds a list of
 * GetActivityAreaCouponListTopBean entries, each an id and name pair, a list of
 * GetActivityAreaCouponListBean coupon entries, and one sourceProductTypeId of its own. Nothing
 * links the three, and either list may be null when unset.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetActivityAreaCouponListResponse {

    /**
     * Carries the same kind of id as each top bean, but no code here checks that it matches one of
     * them.
     */
    private String sourceProductTypeId;
    private List<GetActivityAreaCouponListTopBean> sourceProductTypeList;
    private List<GetActivityAreaCouponListBean> activityAreaCouponList;

    public List<GetActivityAreaCouponListTopBean> getSourceProductTypeList() {
        return sourceProductTypeList;
    }

    public void setSourceProductTypeList(List<GetActivityAreaCouponListTopBean> sourceProductTypeList) {
        this.sourceProductTypeList = sourceProductTypeList;
    }

    public List<GetActivityAreaCouponListBean> getActivityAreaCouponList() {
        return activityAreaCouponList;
    }

    public void setActivityAreaCouponList(List<GetActivityAreaCouponListBean> activityAreaCouponList) {
        this.activityAreaCouponList = activityAreaCouponList;
    }

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }
}
