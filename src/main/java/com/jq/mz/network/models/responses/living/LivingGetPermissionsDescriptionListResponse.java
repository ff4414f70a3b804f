/*
 * Wraps LivingPermissionsDescriptionBean items in one dataList field that stays null until set. It
 * has the same single-list shape as the type and tag list responses.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.LivingPermissionsDescriptionBean;

import java.util.List;

public class LivingGetPermissionsDescriptionListResponse {
    private List<LivingPermissionsDescriptionBean> dataList;

    public List<LivingPermissionsDescriptionBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LivingPermissionsDescriptionBean> dataList) {
        this.dataList = dataList;
    }
}
