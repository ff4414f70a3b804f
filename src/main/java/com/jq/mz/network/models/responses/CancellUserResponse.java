/*
 * Holds a confirmCancel string, a content string and a list of CancleUserModel entries. Each has
 * plain accessors, and the class has only the implicit no-arg constructor, so unset fields stay
 * null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CancleUserModel;

import java.util.List;

public class CancellUserResponse {

    /**
     * Kept as a String; this class never interprets its value.
     */
    private String confirmCancel;
    private String content;
    private List<CancleUserModel> dataList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConfirmCancel() {
        return confirmCancel;
    }

    public void setConfirmCancel(String confirmCancel) {
        this.confirmCancel = confirmCancel;
    }

    public List<CancleUserModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<CancleUserModel> dataList) {
        this.dataList = dataList;
    }


}
