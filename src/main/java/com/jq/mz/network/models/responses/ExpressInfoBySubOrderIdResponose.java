/*
 * Wraps a list of ExpressItemInfoBySubOrderIdResponose under dataList. With no constructor
 * declared, dataList is null until setDataList is called.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class ExpressInfoBySubOrderIdResponose {
    private List<ExpressItemInfoBySubOrderIdResponose> dataList;

    public List<ExpressItemInfoBySubOrderIdResponose> getDataList() {
        return dataList;
    }

    public void setDataList(List<ExpressItemInfoBySubOrderIdResponose> dataList) {
        this.dataList = dataList;
    }
}
