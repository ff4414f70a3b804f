/*
 * Wraps one list of item responses: getPrivilegeList and setPrivilegeList read and replace the
 * field named dataList, which starts out null.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class SvipRightsInfomationResponse {

    private List<SvipRightsInfomationItemResponse> dataList ;

    public List<SvipRightsInfomationItemResponse> getPrivilegeList() {
        return dataList;
    }

    public void setPrivilegeList(List<SvipRightsInfomationItemResponse> dataList) {
        this.dataList = dataList;
    }
}
