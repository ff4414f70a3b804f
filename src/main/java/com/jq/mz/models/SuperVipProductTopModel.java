/*
 * Holds a list of SvipProductRecommendListTopBean tabs and is Serializable. Java serialization of
 * an instance succeeds only if every element in the list is itself serializable.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.SvipProductRecommendListTopBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperVipProductTopModel implements Serializable {

    /**
     * Starts as an empty ArrayList, so getTabList never returns null unless setTabList is passed
     * null.
     */
    List<SvipProductRecommendListTopBean> tabList = new ArrayList<>();

    public List<SvipProductRecommendListTopBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<SvipProductRecommendListTopBean> tabList) {
        this.tabList = tabList;
    }
}
