/*
 * Holds a list of MyCommentListBean entries with two score strings and a boolean flag, and
 * implements Serializable so the object can go through Java object serialization. That only
 * succeeds if the list and its elements are serializable too.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.MyCommentListBean;

import java.io.Serializable;
import java.util.List;

public class MyCommentResponse implements Serializable {
    private List<MyCommentListBean> dataList;
    /**
     * Both scores are kept as the strings received; nothing here parses them.
     */
    private String mchtScore;
    private String wuliuScore;

    /**
     * Defaults to false until setModifyCommentButton sets it.
     */
    private boolean modifyCommentButton;
        public  boolean isModifyCommentButton() {
        return modifyCommentButton;
    }

    public void setModifyCommentButton(boolean modifyCommentButton) {
        this.modifyCommentButton = modifyCommentButton;
    }
    public String getMchtScore() {
        return mchtScore;
    }

    public void setMchtScore(String mchtScore) {
        this.mchtScore = mchtScore;
    }

    public String getWuliuScore() {
        return wuliuScore;
    }

    public void setWuliuScore(String wuliuScore) {
        this.wuliuScore = wuliuScore;
    }

    public List<MyCommentListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyCommentListBean> dataList) {
        this.dataList = dataList;
    }
}
