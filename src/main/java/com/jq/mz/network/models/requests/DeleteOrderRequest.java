/*
 * Identifies an order to delete by member id, sub-order id and combined order id.
 */
package com.jq.mz.network.models.requests;

/**
 * 删除订单
 * memberId	String	会员id	1
 * combineOrderId
 * subOrderId	String	子订单id	1
 */
public class DeleteOrderRequest {

    /**
     * Parameter order is member, sub-order, combined; the last two are both Strings, so swapping
     * them still compiles.
     */
    public DeleteOrderRequest(String memberId, String subOrderId, String combineOrderId) {
        this.memberId = memberId;
        this.subOrderId = subOrderId;
        this.combineOrderId = combineOrderId;
    }
    /**
     * Public, so it can be written directly as well as through its setter.
     */
    public String combineOrderId;

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public String memberId;
    public String subOrderId;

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
}
