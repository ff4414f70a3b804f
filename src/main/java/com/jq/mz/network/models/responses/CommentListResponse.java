package com.jq.mz.network.models.responses;

import com.jq.mz.adapters.CommentListAdapter;
import java.util.List;

public class CommentListResponse {
    private CommentListAdapter dataList;
    private List<String> commentIdList;

    public CommentListAdapter getDataList() {
        return dataList;
    }

    public List<String> getCommentIdList() {
        return commentIdList;
    }
}
