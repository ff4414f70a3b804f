/*
 * Wraps a list of AddCommentResponseBean; nothing here assigns it, so the getter may return null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AddCommentResponseBean;
import java.util.List;

public class AddCommentResponses {
    private List<AddCommentResponseBean> dataList;

    public List<AddCommentResponseBean> getDataList() {
        return dataList;
    }
}
