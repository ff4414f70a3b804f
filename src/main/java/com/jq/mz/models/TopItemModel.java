/*
 * Holds two lists for one item: yugaoList of NoticeViewListBean entries and headList of strings.
 * The setters store the given references without copying, so later changes the caller makes to a
 * list show through the getters.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.living.LiveChildPageResponse;
import java.util.List;

public class TopItemModel {
    private List<LiveChildPageResponse.NoticeViewListBean> yugaoList;
    private List<String> headList;

    public List<String> getHeadList() {
        return headList;
    }

    public List<LiveChildPageResponse.NoticeViewListBean> getYugaoList() {
        return yugaoList;
    }

    public void setYugaoList(List<LiveChildPageResponse.NoticeViewListBean> yugaoList) {
        this.yugaoList = yugaoList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }
}
