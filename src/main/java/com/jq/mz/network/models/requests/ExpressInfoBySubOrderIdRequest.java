/*
 * Looks up express info for one sub-order of a member; the constructor takes the sub-order id
 * first.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class ExpressInfoBySubOrderIdRequest {
    public ExpressInfoBySubOrderIdRequest(String subOrderId, String memberId){
        this.subOrderId = subOrderId;
        this.memberId = memberId;
    }
    public String subOrderId;
    public String memberId;

}
