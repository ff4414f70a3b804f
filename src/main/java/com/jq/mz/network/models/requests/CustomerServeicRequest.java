/*
 * Identifies one service order of a member, together with its service type, for a status lookup;
 * the constructor sets all three fields and the getters and setters allow later changes.
 */
package com.jq.mz.network.models.requests;

/**
 * 获取订单状态
 */
public class CustomerServeicRequest {


    /**
     * memberId	String	会员id	1
     * serviceOrderId	String	服务单id	1
     * serviceType	String	服务单类型
     * 1：退款
     * 2：退货	1
     */

    private String memberId;
    private String serviceOrderId;
    /**
     * The comment above lists 1 for refund and 2 for return, but any String is stored as given,
     * with no check.
     */
    private String serviceType;

    public CustomerServeicRequest(String memberId, String serviceOrderId, String serviceType) {
        this.memberId = memberId;
        this.serviceOrderId = serviceOrderId;
        this.serviceType = serviceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
