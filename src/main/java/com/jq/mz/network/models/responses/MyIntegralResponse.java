/*
 * Read-only page of integral details: a total page count, a list of IntegralDtlResponse entries, a
 * context string and the total integral kept as text.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class MyIntegralResponse {
    private int totalPage;
    /**
     * May be null when absent; getInteralDtlList returns this same list, not a copy.
     */
    private List<IntegralDtlResponse> interalDtlList;
    private String context;
    private String totalIntegral;

    public int getTotalPage() {
        return totalPage;
    }

    public List<IntegralDtlResponse> getInteralDtlList() {
        return interalDtlList;
    }

    public String getContext() {
        return context;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }
}
