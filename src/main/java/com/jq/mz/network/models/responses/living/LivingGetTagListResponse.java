/*
 * Wraps LivingTagBean items in one dataList field, which reads null until a setter or binder
 * assigns it.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.LivingTagBean;

import java.util.List;

public class LivingGetTagListResponse {
    private List<LivingTagBean> dataList;

    public List<LivingTagBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LivingTagBean> dataList) {
        this.dataList = dataList;
    }
}
