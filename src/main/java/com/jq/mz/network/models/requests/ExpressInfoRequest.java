/*
 * Carries a sub-order id, member id, express id and express number.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class ExpressInfoRequest {
    /**
     * Four Strings in the order sub-order, member, express id, express number; mixing them up
     * still compiles.
     */
    public ExpressInfoRequest(String subOrderId, String memberId, String expressId, String expressNo){
        this.subOrderId = subOrderId;
        this.memberId = memberId;
        this.expressId = expressId;
        this.expressNo = expressNo;
    }
    public String subOrderId;
    public String memberId;
    public String expressId;
    public String expressNo;

}
