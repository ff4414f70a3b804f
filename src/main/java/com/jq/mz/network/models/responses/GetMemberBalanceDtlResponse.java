/*
 * Wraps one list of MemberBalanceDtlModel entries under dataList; it implements Serializable, and
 * the setter stores the given list reference as is.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetMemberBalanceDtlResponse implements Serializable {

    private List<MemberBalanceDtlModel> dataList;

    public List<MemberBalanceDtlModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<MemberBalanceDtlModel> dataList) {
        this.dataList = dataList;
    }
}
