/*
 * Request body for an after-sale service application on one order detail line. It covers the
 * service type, contact phone, reason, quantity, amount, remarks, pictures, a service order id and
 * a merchant-modification flag. Every value is a public string set by the constructor, and
 * serviceType is passed in already as its letter code.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.EnumServiceType;

public class AddCustomerSerRequest {
    public   String memberId;
    public String subOrderId;
    public String orderDtlId;
    public String serviceType;
//    A 退款
//    B 退货
//    C 换货
//    D 直接补偿
    public  String contactPhone;
    public  String reason;
    /**
     * Quantity and amount are strings, so any number formatting, for example "2" or "19.90", is up
     * to the caller.
     */
    public  String quantity;
    public  String amount;
    public  String remarks;
    public  String pic;
    public String serviceOrderId;

    public String isAllowMchtModify;

    /**
     * Each argument goes to its own field, so assigning isAllowMchtModify first has no effect on
     * the result; no defaults are applied for null.
     */
    public AddCustomerSerRequest(String memberId, String subOrderId, String orderDtlId,
                                 String serviceType, String contactPhone,
                                 String reason, String quantity, String amount,
                                 String remarks, String pic, String serviceOrderId,String isAllowMchtModify
                                 ) {
        this.isAllowMchtModify=isAllowMchtModify;
        this.memberId = memberId;
        this.subOrderId = subOrderId;
        this.orderDtlId = orderDtlId;
        this.serviceType = serviceType;
        this.contactPhone = contactPhone;
        this.reason = reason;
        this.quantity = quantity;
        this.amount = amount;
        this.remarks = remarks;
        this.pic = pic;
        this.serviceOrderId = serviceOrderId;
    }

    private String getserviceType(EnumServiceType e) {
        String typeStr="";
        switch (e){
            case REFUND:
                typeStr="A";
                break;
            case RETURNGOODS:
                typeStr="B";
                break;
            case EXCHANGEGOODS:
                typeStr="C";
                break;
            case DIRETCOMPENSATION:
                typeStr="D";
                break;
        }
        return typeStr;
    }
}
