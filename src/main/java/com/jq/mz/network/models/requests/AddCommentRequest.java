/*
 * Request body for submitting a comment on a sub-order, with optional merchant and logistics
 * scores and a list of per-item comment entries. The five-argument constructor sets the scores;
 * the three-argument one leaves them null. No constructor sets dataList, so it stays null until
 * setDataList is called.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.AddCommentListBean;

import java.util.List;

public class AddCommentRequest {
    private String type;
    private String memberId;
    private String subOrderId;
    private String mchtScore;//商家评分
    private String wuliuScore;//物流评分
    /**
     * Held by reference: setDataList stores the caller's list itself, so later changes to that
     * list show up in this request.
     */
    private List<AddCommentListBean> dataList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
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

    public List<AddCommentListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AddCommentListBean> dataList) {
        this.dataList = dataList;
    }

    public AddCommentRequest(String type, String memberId, String subOrderId, String mchtScore, String wuliuScore) {
        this.type = type;
        this.memberId = memberId;
        this.subOrderId = subOrderId;
        this.mchtScore = mchtScore;
        this.wuliuScore = wuliuScore;
    }

    /**
     * Leaves mchtScore, wuliuScore and dataList null; only the setters fill them afterwards.
     */
    public AddCommentRequest(String type, String memberId, String subOrderId) {
        this.type = type;
        this.memberId = memberId;
        this.subOrderId = subOrderId;
    }

}
