/*
 * Identifies an order detail query by member and sub-order, with or without a combined order id.
 */
package com.jq.mz.network.models.requests;

public class OrderDetailRequest {
    public String memberId;
    public String combineOrderId;
    public String subOrderId;

    public OrderDetailRequest(String memberId, String combineOrderId, String subOrderId) {
        this.memberId = memberId;
        this.combineOrderId = combineOrderId;
        this.subOrderId = subOrderId;
    }

    /**
     * Leaves combineOrderId null.
     */
    public OrderDetailRequest(String memberId,String subOrderId){
        this.memberId = memberId;
        this.subOrderId = subOrderId;
    }
}
