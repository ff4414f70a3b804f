/*
 * Holds comment models together with a separate list of comment ids; the two lists are
 * independent, and nothing here keeps them aligned.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CommentListModel;
import java.util.List;

public class CommentListResponse {
    private List<CommentListModel> dataList;
    private List<String> commentIdList;

    public List<CommentListModel> getDataList() {
        return dataList;
    }

    public List<String> getCommentIdList() {
        return commentIdList;
    }
}
