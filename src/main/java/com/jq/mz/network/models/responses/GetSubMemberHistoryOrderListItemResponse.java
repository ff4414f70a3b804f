/*
 * Holds one row of a sub-member's order history: the member's picture and nickname, the order
 * code, quantity, paid amount, status in two forms, pay date and a distribution amount. Every
 * field is a String, so each figure stays preformatted text and nothing is computed here.
 */
package com.jq.mz.network.models.responses;

public class GetSubMemberHistoryOrderListItemResponse {
    String memberPic;
    String memberNick;
    /**
     * quantity and payAmount are text, so totals across rows need each value parsed first, and a
     * null or empty string has to be handled before parsing.
     */
    String quantity;
    String payAmount;
    /**
     * subOrderStatusStr and status are separate fields with independent setters; nothing here
     * keeps the text form consistent with the status value.
     */
    String subOrderStatusStr;
    String payDateStr;
    String subOrderCode;
    String distributionAmountStr;
    String status;

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSubOrderStatusStr() {
        return subOrderStatusStr;
    }

    public void setSubOrderStatusStr(String subOrderStatusStr) {
        this.subOrderStatusStr = subOrderStatusStr;
    }

    public String getPayDateStr() {
        return payDateStr;
    }

    public void setPayDateStr(String payDateStr) {
        this.payDateStr = payDateStr;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    public String getDistributionAmountStr() {
        return distributionAmountStr;
    }

    public void setDistributionAmountStr(String distributionAmountStr) {
        this.distributionAmountStr = distributionAmountStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
