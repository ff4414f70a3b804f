/*
 * Serializable pair of a combined deposit order id and a member id. The constructor always
 * replaces the empty-string defaults, so a null argument ends up stored as null.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

public class UpdateSubDepositOrderRequest implements Serializable {
    String combineDepositOrderId = "";
    String memberId = "";

    public UpdateSubDepositOrderRequest(String combineDepositOrderId, String memberId) {
        this.combineDepositOrderId = combineDepositOrderId;
        this.memberId = memberId;
    }
}
