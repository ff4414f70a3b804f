/*
 * Names the member and the service order to delete.
 */
package com.jq.mz.network.models.requests;

/**
 * 删除服务单
 */
public class DeleteCustomerService {
    public String memberId;
    public String serviceOrderId;
    /**
     * Always starts as "3", because the constructor takes no status.
     */
    public String status = "3";

    public DeleteCustomerService(String memberId, String serviceOrderId) {
        this.memberId = memberId;
        this.serviceOrderId = serviceOrderId;
    }

}
