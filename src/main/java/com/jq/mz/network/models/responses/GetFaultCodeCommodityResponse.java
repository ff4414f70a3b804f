/*
 * Wraps a list of SingleExploModel entries; the field is named list, but its accessors are
 * getSingleExploModelList and setSingleExploModelList.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.SingleExploModel;

import java.util.List;

public class GetFaultCodeCommodityResponse {

   private List<SingleExploModel> list;

    public List<SingleExploModel> getSingleExploModelList() {
        return list;
    }

    public void setSingleExploModelList(List<SingleExploModel> list) {
        this.list = list;
    }
}
