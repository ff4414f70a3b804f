package com.jq.mz.network.models.responses;

public class GetInterventionLiuYanListResponse {
    private String msgList;

    public String getMsgList() {
        return msgList;
    }
}
