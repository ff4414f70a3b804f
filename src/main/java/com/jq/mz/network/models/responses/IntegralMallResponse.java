/*
 * Wraps one list of IntegralMallModel items. The list is given at construction, can be replaced
 * with setData, and is returned by reference from getData.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.IntegralMallModel;

import java.util.List;

public class IntegralMallResponse {
    private List<IntegralMallModel> data;

    public IntegralMallResponse(List<IntegralMallModel> data) {
        this.data = data;
    }

    public List<IntegralMallModel> getData() {
        return data;
    }

    public void setData(List<IntegralMallModel> data) {
        this.data = data;
    }
}
