/*
 * Wraps one list of membership savings records, as SVIPSaveRecordModel entries, behind a getter
 * and setter; the list is null until set.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetSvipSaveAmountOrderListResponse implements Serializable {

    private List<SVIPSaveRecordModel> dataList;


    public List<SVIPSaveRecordModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<SVIPSaveRecordModel> dataList) {
        this.dataList = dataList;
    }
}
