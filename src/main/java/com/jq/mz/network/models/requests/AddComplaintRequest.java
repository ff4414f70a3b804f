/*
 * Request body for a member complaint against a merchant about a sub-order and order detail line,
 * with contact details, remarks and a pic value, all set once by the constructor.
 */
package com.jq.mz.network.models.requests;

public class AddComplaintRequest {
    public  String memberId;
    public  String memberName;
    public  String mchtId;
    public  String subOrderId;
    public  String orderDtlId;
    public  String appealType;
    public  String contactName;
    public  String contactPhone;
    public  String remarks;
    public  String pic;

    /**
     * Stores each argument as given, with no null or empty checks, so any checking falls to the
     * caller.
     */
    public AddComplaintRequest(String memberId, String memberName, String mchtId,
                               String subOrderId, String orderDtlId, String appealType,
                               String contactName, String contactPhone, String remarks, String pic) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.mchtId = mchtId;
        this.subOrderId = subOrderId;
        this.orderDtlId = orderDtlId;
        this.appealType = appealType;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.remarks = remarks;
        this.pic = pic;
    }
}
