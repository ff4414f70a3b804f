/*
 * Wraps a list of GetInterventionLiuYanListResponseMSG entries, read-only and possibly null.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetInterventionLiuYanListResponse {
    private List<GetInterventionLiuYanListResponseMSG> msgList;

    public List<GetInterventionLiuYanListResponseMSG> getMsgList() {
        return msgList;
    }
}
