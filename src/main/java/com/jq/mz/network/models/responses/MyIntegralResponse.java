package com.jq.mz.network.models.responses;

import com.jq.mz.adapters.IntegralAdapter;

public class MyIntegralResponse {
    private int totalPage;
    private IntegralAdapter interalDtlList;
    private String context;
    private String totalIntegral;

    public int getTotalPage() {
        return totalPage;
    }

    public IntegralAdapter getInteralDtlList() {
        return interalDtlList;
    }

    public String getContext() {
        return context;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }
}
