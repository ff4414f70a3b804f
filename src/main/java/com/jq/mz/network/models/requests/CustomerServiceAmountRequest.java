/*
 * Collects orderDtlId, quantity, serviceType and memberId through setters.
 */
package com.jq.mz.network.models.requests;

public class CustomerServiceAmountRequest {
    private String orderDtlId;
    /**
     * quantity is a String, and nothing here checks that the text is numeric or positive.
     */
    private String quantity;
    private String serviceType;
    private String memberId;

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
