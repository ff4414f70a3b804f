/*
 * Pairs a list of GetReleaseDynamicComment entries with a commentCount string.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class GetReleaseDynamicsCommentListResponse {
    List<GetReleaseDynamicComment> dataList;
    /**
     * Kept apart from dataList and never computed from its size, so the two can differ.
     */
    String commentCount;

    public List<GetReleaseDynamicComment> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetReleaseDynamicComment> dataList) {
        this.dataList = dataList;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
