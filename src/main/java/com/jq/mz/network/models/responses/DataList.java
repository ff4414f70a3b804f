/*
 * Wraps a list of ProductTypeResponse under dataMapList. The constructor and setter store the list
 * reference without copying it.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class DataList {
    private List<ProductTypeResponse> dataMapList;

    public DataList(List<ProductTypeResponse> dataMapList) {
        this.dataMapList = dataMapList;
    }

    public List<ProductTypeResponse> getDataMapList() {
        return dataMapList;
    }

    public void setDataMapList(List<ProductTypeResponse> dataMapList) {
        this.dataMapList = dataMapList;
    }
}
