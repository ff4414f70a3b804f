/*
 * Wraps a list of refund progress log entries with a service type and a customer-service type
 * string. The constructor sets all three, getters and setters expose them, and getTitle supplies a
 * fixed heading.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class RefundDetailResponse {
    private List<RefundDetailLogRes> dataList;
    private String serviceType;
    private String customerServiceSoftType;

    public RefundDetailResponse(List<RefundDetailLogRes> dataList, String serviceType, String customerServiceSoftType) {
        this.dataList = dataList;
        this.serviceType = serviceType;
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public List<RefundDetailLogRes> getDataList() {
        return dataList;
    }

    public void setDataList(List<RefundDetailLogRes> dataList) {
        this.dataList = dataList;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the constant heading "进度记录" whatever the object holds. No field backs it, so there
     * is no setter.
     */
    public String getTitle(){
        return "进度记录";
    }
}
