/*
 * One message entry: text, a creation date as a string, and a picture list that may be null since
 * nothing sets it.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class GetInterventionLiuYanListResponseMSG {
    private String message;
    private String createDate;
    private List<String> picList;

    public String getMessage() {
        return message;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<String> getPicList() {
        return picList;
    }
}
