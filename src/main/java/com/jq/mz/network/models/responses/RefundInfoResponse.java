/*
 * Carries the details of one after-sale application: amounts, dates, addresses, reasons, status
 * strings, order and merchant identifiers, express details, pictures, and boolean flags marking
 * which action buttons apply. Nearly every value is a String, so amounts, quantities and dates
 * stay as text and the caller does any parsing. The constructor fills only part of the fields; the
 * rest keep Java defaults (null or false) until a setter runs. Several getters are aliases that
 * read the same field, and getIsComplaints turns the int flag into a boolean.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, every field value must be serializable when an
 * instance is serialized. In particular, picList must hold a List implementation that is
 * serializable, or serialization throws NotSerializableException.
 */
public class RefundInfoResponse implements Serializable {

    private String restTime;  /* 剩余时间*/
    private String content;   /* 内容*/
    private String amount;    /* 申请金额*/
    private String refundDate;/* 申请时间*/
    private String address;   /* 联系地址*/
    private String reason;    /* 申请原因*/
    private String status;
    private String proStatus;
    private String remarks;
    private String serviceOrderId;
    private String serviceType;
    private String recipient;
    private String subOrderCode;
    private String subOrderStatus;
    private String quantity;
    private String contactPhone;
    private int isComplaints; //	0正常;1投诉中
    private String reasonVal;
    private String serviceTypeVal;
    private String expressId;//快递公司id
    private String expressNo;//快递单号
    private String subOrderId;
    private String createDate;
    private String orderDtlId;
    private String mchId;
    private String recipientPhone;
    private String remark;
    private List<String> picList;
    /**
     * interventionOrderId and platformInterventionInfo are not constructor parameters, so they
     * stay null unless their setters run.
     */
    private String interventionOrderId;
    /**
     * None of the boolean flags from here down is assigned by the constructor. Each starts false
     * and becomes true only when its setter is called with true.
     */
    private boolean platformInterventionButton;
    private boolean interventionDetailButton;
    private String platformInterventionInfo;
    private String mchtExpressNo;
    private String mchtExpressCompany;
    private boolean reapplyButton;
    private boolean withdrawButton;
    private boolean modifyApplicationButton;
    private boolean logisticsApplicationButton;
    private boolean modifyLogisticsButton;
    /**
     * The member express company and number are set only through setters and start as null.
     */
    private String memberExpressCompany;
    private String memberExpressNo;
    private String isAllowMchtModify;

    private String isAllowMchtModifyContent;

    /**
     * depositAmount and jifenIntegral are also outside the constructor and read as null until set.
     */
    private String depositAmount;

    private String jifenIntegral;

    private String customerServiceSoftType;


    /**
     * Parameter order differs from field order. restTime comes eighth, after proStatus, and
     * customerServiceSoftType and isAllowMchtModify come last, so positional calls must follow
     * this signature, not the field list. The intervention data, the button flags, the merchant
     * and member express details, isAllowMchtModifyContent, depositAmount and jifenIntegral are
     * not parameters and keep their defaults.
     */
    public RefundInfoResponse(String content, String amount, String refundDate, String address,
                              String reason, String status, String proStatus, String restTime,
                              String remarks, String serviceOrderId, String serviceType, String recipient,
                              String subOrderCode, String subOrderStatus, String quantity, String contactPhone,
                              int isComplaints, String reasonVal, String serviceTypeVal, String expressId,
                              String expressNo, String subOrderId, String createDate, String orderDtlId,
                              String mchId, String recipientPhone,String remark,List<String> picList,String customerServiceSoftType,String isAllowMchtModify) {
        this.customerServiceSoftType = customerServiceSoftType;
        this.content = content;
        this.amount = amount;
        this.refundDate = refundDate;
        this.address = address;
        this.reason = reason;
        this.status = status;
        this.proStatus = proStatus;
        this.restTime = restTime;
        this.remarks = remarks;
        this.serviceOrderId = serviceOrderId;
        this.serviceType = serviceType;
        this.recipient = recipient;
        this.subOrderCode = subOrderCode;
        this.subOrderStatus = subOrderStatus;
        this.quantity = quantity;
        this.contactPhone = contactPhone;
        this.isComplaints = isComplaints;
        this.reasonVal = reasonVal;
        this.serviceTypeVal = serviceTypeVal;
        this.expressId = expressId;
        this.expressNo = expressNo;
        this.subOrderId = subOrderId;
        this.createDate = createDate;
        this.orderDtlId = orderDtlId;
        this.mchId = mchId;
        this.recipientPhone = recipientPhone;
        this.remark = remark;
        this.picList = picList;
        this.isAllowMchtModify = isAllowMchtModify;
    }

    public String getIsAllowMchtModify() {
        return isAllowMchtModify;
    }

    public void setIsAllowMchtModify(String isAllowMchtModify) {
        this.isAllowMchtModify = isAllowMchtModify;
    }

    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the same list reference the object holds, so changes made through the returned list
     * alter this object's pictures.
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    /**
     * getCreatDate and setCreatDate read and write the same createDate field as getCreateDate and
     * setCreateDate further down. Either pair sees the other's changes.
     */
    public String getCreatDate() {
        return createDate;
    }

    public void setCreatDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getReasonVal() {
        return reasonVal;
    }

    public void setReasonVal(String reasonVal) {
        this.reasonVal = reasonVal;
    }

    public String getServiceTypeVal() {
        return serviceTypeVal;
    }

    public void setServiceTypeVal(String serviceTypeVal) {
        this.serviceTypeVal = serviceTypeVal;
    }


    /**
     * Returns true only when isComplaints is exactly 1. A value of 0 gives false, and so does any
     * other number such as 2 or -1.
     */
    public boolean getIsComplaints() {
        if (isComplaints == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts any int and stores it as is. Only 1 later reads as true through getIsComplaints.
     */
    public void setIsComplaints(int isComplaints) {
        this.isComplaints = isComplaints;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * amount is kept as a String, so formatting and numeric parsing are left to the caller. It is
     * null if the constructor received null.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored status text as is. Unlike the progress log entries, which map their code
     * to a label, no mapping is done here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProStatus() {
        return proStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    /**
     * getServiceTypeDes, getServerType and getServiceType all return the same raw serviceType
     * string. None of them builds a description.
     */
    public String getServiceTypeDes() {
        return serviceType;
    }

    public String getServerType() {
        return serviceType;
    }

    /**
     * This is the only setter for serviceType, so all three of its getters change together.
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    public String getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setSubOrderStatus(String subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    /**
     * quantity is text, not a number, so counting or comparing it needs parsing first.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Stays null unless set, because the constructor does not assign it.
     */
    public String getInterventionOrderId() {
        return interventionOrderId;
    }

    public void setInterventionOrderId(String interventionOrderId) {
        this.interventionOrderId = interventionOrderId;
    }

    public String getPlatformInterventionInfo() {
        return platformInterventionInfo;
    }

    public void setPlatformInterventionInfo(String platformInterventionInfo) {
        this.platformInterventionInfo = platformInterventionInfo;
    }

    /**
     * Defaults to false and reads true only after setPlatformInterventionButton(true).
     */
    public boolean isPlatformInterventionButton() {
        return platformInterventionButton;
    }

    public void setPlatformInterventionButton(boolean platformInterventionButton) {
        this.platformInterventionButton = platformInterventionButton;
    }

    public boolean isInterventionDetailButton() {
        return interventionDetailButton;
    }

    public void setInterventionDetailButton(boolean interventionDetailButton) {
        this.interventionDetailButton = interventionDetailButton;
    }

    /**
     * The merchant express number and company are separate from expressId and expressNo. The
     * constructor fills expressId and expressNo, but these two start null.
     */
    public String getMchtExpressNo() {
        return mchtExpressNo;
    }

    public void setMchtExpressNo(String mchtExpressNo) {
        this.mchtExpressNo = mchtExpressNo;
    }

    public String getMchtExpressCompany() {
        return mchtExpressCompany;
    }

    public void setMchtExpressCompany(String mchtExpressCompany) {
        this.mchtExpressCompany = mchtExpressCompany;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * Reads the same createDate field as getCreatDate.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isReapplyButton() {
        return reapplyButton;
    }

    public void setReapplyButton(boolean reapplyButton) {
        this.reapplyButton = reapplyButton;
    }

    public boolean isWithdrawButton() {
        return withdrawButton;
    }

    public void setWithdrawButton(boolean withdrawButton) {
        this.withdrawButton = withdrawButton;
    }

    public boolean isModifyApplicationButton() {
        return modifyApplicationButton;
    }

    public void setModifyApplicationButton(boolean modifyApplicationButton) {
        this.modifyApplicationButton = modifyApplicationButton;
    }

    public boolean isLogisticsApplicationButton() {
        return logisticsApplicationButton;
    }

    public void setLogisticsApplicationButton(boolean logisticsApplicationButton) {
        this.logisticsApplicationButton = logisticsApplicationButton;
    }

    public boolean isModifyLogisticsButton() {
        return modifyLogisticsButton;
    }

    public void setModifyLogisticsButton(boolean modifyLogisticsButton) {
        this.modifyLogisticsButton = modifyLogisticsButton;
    }
    /**
     * The constructor leaves the member express number and company null, so this returns null
     * until setMemberExpressNo runs.
     */
    public String getMemberExpressNo() {
        return memberExpressNo;
    }

    public void setMemberExpressNo(String memberExpressNo) {
        this.memberExpressNo = memberExpressNo;
    }

    public String getMemberExpressCompany() {
        return memberExpressCompany;
    }

    public void setMemberExpressCompany(String memberExpressCompany) {
        this.memberExpressCompany = memberExpressCompany;
    }

    /**
     * This is separate from isAllowMchtModify. The constructor sets only isAllowMchtModify, so
     * this content stays null until its setter runs.
     */
    public String getIsAllowMchtModifyContent() {
        return isAllowMchtModifyContent;
    }

    public void setIsAllowMchtModifyContent(String isAllowMchtModifyContent) {
        this.isAllowMchtModifyContent = isAllowMchtModifyContent;
    }

    /**
     * Held as text like amount, and null until set.
     */
    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getJifenIntegral() {
        return jifenIntegral;
    }

    public void setJifenIntegral(String jifenIntegral) {
        this.jifenIntegral = jifenIntegral;
    }
}
