/*
 * Carries the fields of an after-sale order update as public strings, all filled by the one
 * constructor in the same order as its parameters. Quantity and amount are strings too, so any
 * number formatting is up to the caller.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.EnumServiceType;

public class UpdateCustomerSerRequest {

    public String memberId;
    public String serviceOrderId;
    public String serviceType;
    public String contactPhone;
    public String reason;
    public String quantity;
    public String amount;
    public String remarks;
    public String pic;
    public String isAllowMchtModify;

    public UpdateCustomerSerRequest(String memberId, String serviceOrderId, String serviceType, String contactPhone,
                                    String reason, String quantity, String amount, String remarks, String pic,
                                    String isAllowMchtModify) {
        this.memberId = memberId;
        this.serviceOrderId = serviceOrderId;
        this.serviceType = serviceType;
        this.contactPhone = contactPhone;
        this.reason = reason;
        this.quantity = quantity;
        this.amount = amount;
        this.remarks = remarks;
        this.pic = pic;
        this.isAllowMchtModify = isAllowMchtModify;

    }

    /**
     * Maps an EnumServiceType to a one-letter code: REFUND gives "A", RETURNGOODS "B",
     * EXCHANGEGOODS "C" and DIRETCOMPENSATION "D". Any other constant keeps the starting empty
     * string, and a null type throws NullPointerException at the switch.
     */
    private String getserviceType(EnumServiceType type) {
        String typeStr = "";
        switch (type) {
            case REFUND://退款
                typeStr = "A";
                break;
            case RETURNGOODS://退货退款
                typeStr = "B";
                break;
            case EXCHANGEGOODS://换货
                typeStr = "C";
                break;
            case DIRETCOMPENSATION://直接赔偿
                typeStr = "D";
                break;
        }
        return typeStr;
    }
}
