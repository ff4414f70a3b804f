/*
 * Wraps a list of PageInfoResponse.AnchorInfo entries. The setter stores the given list reference
 * and the getter returns that same list, which stays null until set.
 */
package com.jq.mz.models.socket;

import com.jq.mz.network.models.responses.living.PageInfoResponse;

import java.util.List;

public class MessageLiverupdateMsgModel {

    private List<PageInfoResponse.AnchorInfo> anchorInfoList;

    public List<PageInfoResponse.AnchorInfo> getAnchorInfoList() {
        return anchorInfoList;
    }

    public void setAnchorInfoList(List<PageInfoResponse.AnchorInfo> anchorInfoList) {
        this.anchorInfoList = anchorInfoList;
    }
}
