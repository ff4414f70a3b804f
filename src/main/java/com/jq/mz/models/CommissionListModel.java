/*
 * Carries one commission record: an order detail id, product name, nick, a creation date
 * description and an amount. All five are strings with plain getters and setters.
 */
package com.jq.mz.models;

public class CommissionListModel {

    private String orderDtlId;
    private String productName;
    private String nick;
    /**
     * Kept as a display string rather than a timestamp, so it cannot be compared or sorted as a
     * date here.
     */
    private String createDateDesc;
    /**
     * Held as a String. Any arithmetic must parse it first, and nothing in this class does.
     */
    private String commissionAmount;

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCreateDateDesc() {
        return createDateDesc;
    }

    public void setCreateDateDesc(String createDateDesc) {
        this.createDateDesc = createDateDesc;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }
}
