/*
 * Holds one entry of a refund or after-sale progress log: identifiers, a creation date, remarks, a
 * status code with its name, a list of picture strings, an operator type and content. The
 * constructor fills every field, and setters can replace any of them. Most getters return the
 * stored value unchanged. getStatus is the exception: it turns the stored two-character code into
 * a fixed Chinese display label, so the raw code written with setStatus cannot be read back.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class RefundDetailLogRes {
    private String id;
    private String createDate;
    private String serviceOrderId;
    private String remarks;
    private String statusName;
    private String status;
    /**
     * The constructor and setPicList store the list reference that was passed in, so later changes
     * the caller makes to that list show up here.
     */
    private List<String> picList;
    private String operatorType;
    private String content;

    /**
     * Arguments follow the order in which the fields are declared. status is stored as the raw
     * code that getStatus later maps to a label.
     */
    public RefundDetailLogRes(String id, String createDate, String serviceOrderId, String remarks, String statusName, String status, List<String> picList, String operatorType, String content) {
        this.id = id;
        this.createDate = createDate;
        this.serviceOrderId = serviceOrderId;
        this.remarks = remarks;
        this.statusName = statusName;
        this.status = status;
        this.picList = picList;
        this.operatorType = operatorType;
        this.content = content;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Matches the code exactly and case-sensitively. The letter selects the flow named in the
     * label's parentheses: A for refund, B for return goods, C for exchange, D for direct
     * compensation. The digit selects the step within that flow, so "B4" gives "客户已寄件（退货）". status
     * must be non-null, because equals is called on it directly.
     */
    public String getStatus() {
        if(status.equals("A1")){
            return "客户已申请（退款）";
        }else  if(status.equals("A2")){
            return "商家同意申请（退款）";
        }else  if(status.equals("A3")){
            return "商家不同意申请（退款）";
        }else  if(status.equals("A4")){
            return "平台已退款（退款）";
        }else  if(status.equals("B1")){
            return "客户已申请（退货）";
        }else  if(status.equals("B2")){
            return "商家同意申请（退货）";
        }else  if(status.equals("B3")){
            return "商家不同意申请（退货）";
        }else  if(status.equals("B4")){
            return "客户已寄件（退货）";
        }else  if(status.equals("B5")){
            return "商家已同意退款（退货）";
        }else  if(status.equals("B6")){
            return "商家不同意退款（退货）";
        }else  if(status.equals("B7")){
            return "平台已退款（退货）";
        }else  if(status.equals("C1")){
            return "客户已申请（换货）";
        }else  if(status.equals("C2")){
            return "商家同意申请（换货）";
        }else  if(status.equals("C3")){
            return "商家不同意申请（换货）";
        }else  if(status.equals("C4")){
            return "客户已寄件（换货）";
        }else  if(status.equals("C5")){
            return "商家同意换货（换货）";
        }else  if(status.equals("C6")){
            return "商家不同意换货（换货）";
        }else  if(status.equals("C7")){
            return "商家已寄件（换货）";
        }else  if(status.equals("D1")){
            return "商家创建直赔（直赔）";
        }else  if(status.equals("D2")){
            return "平台已退款（直赔）";
        }else{
            return "";
        }
    }
}
