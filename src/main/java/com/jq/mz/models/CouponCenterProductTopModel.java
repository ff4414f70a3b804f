/*
 * Serializable holder for a list of GetActivityAreaCouponListTopBean tab entries; the list starts
 * empty, so getTabList is non-null unless setTabList is given null.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.GetActivityAreaCouponListTopBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponCenterProductTopModel implements Serializable{
    List<GetActivityAreaCouponListTopBean> tabList = new ArrayList<>();

    public List<GetActivityAreaCouponListTopBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<GetActivityAreaCouponListTopBean> tabList) {
        this.tabList = tabList;
    }
}
