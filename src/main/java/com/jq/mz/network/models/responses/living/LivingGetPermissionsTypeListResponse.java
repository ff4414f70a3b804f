/*
 * Wraps LivingPermissionsTypeBean items as dataList. It has the same single-list shape as the
 * description and tag responses and is null until set.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.LivingPermissionsTypeBean;

import java.util.List;

public class LivingGetPermissionsTypeListResponse {
    private List<LivingPermissionsTypeBean> dataList;

    public List<LivingPermissionsTypeBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LivingPermissionsTypeBean> dataList) {
        this.dataList = dataList;
    }
}
