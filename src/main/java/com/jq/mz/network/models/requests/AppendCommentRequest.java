/*
 * Request body naming a member and one order detail line, set by the constructor and exposed
 * through public fields as well as accessors.
 */
package com.jq.mz.network.models.requests;

public class AppendCommentRequest {


    public String memberId;//      String        必选       会员ID
    public String orderDtlId;//      String        必选       订单详情Id


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    /**
     * Stores both ids as given; nothing here checks that they are present.
     */
    public AppendCommentRequest(String memberId, String orderDtlId) {
        this.memberId = memberId;
        this.orderDtlId = orderDtlId;
    }
}
