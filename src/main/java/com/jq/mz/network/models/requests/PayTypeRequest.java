/*
 * Holds the member and combined order ids for the pay-type request, with an optional combined
 * deposit order id.
 */
package com.jq.mz.network.models.requests;

/**
 * 支付方式
 */
public class PayTypeRequest {
    public String combineDepositOrderId;

    public String memberId;

    public String combineOrderId;

    /**
     * Leaves combineDepositOrderId null.
     */
    public PayTypeRequest(String memberId, String combineOrderId) {
        this.memberId = memberId;
        this.combineOrderId = combineOrderId;
    }

    /**
     * The deposit order id is the last argument.
     */
    public PayTypeRequest(String memberId, String combineOrderId, String combineDepositOrderId) {
        this.memberId = memberId;
        this.combineOrderId = combineOrderId;
        this.combineDepositOrderId = combineDepositOrderId;
    }
}
