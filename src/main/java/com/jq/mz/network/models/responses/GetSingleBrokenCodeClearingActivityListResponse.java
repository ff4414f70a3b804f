/*
 * Wraps one list of clearance activity product entries behind a getter and setter; the list is
 * null until set and is returned as stored.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetSingleBrokenCodeClearingActivityListResponse {
    List<GetSingleBrokenCodeClearingActivityProductResponse> list;

    public List<GetSingleBrokenCodeClearingActivityProductResponse> getList() {
        return list;
    }

    public void setList(List<GetSingleBrokenCodeClearingActivityProductResponse> list) {
        this.list = list;
    }
}
