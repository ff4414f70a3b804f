/*
 * Holds one list of MechatActiviteModel. The list is stored in activityList but reached through
 * getBrandRecommendMapList and setBrandRecommendMapList.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.MechatActiviteModel;

import java.util.List;

public class MechatActiviteResponse {
    private List<MechatActiviteModel> activityList;

    public List<MechatActiviteModel> getBrandRecommendMapList() {
        return activityList;
    }

    public void setBrandRecommendMapList(List<MechatActiviteModel> activityList) {
        this.activityList = activityList;
    }
}
