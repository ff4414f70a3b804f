/*
 * Read-only commission record for one sub-order: buyer picture, nick and member id, product name,
 * quantity, amounts, and pay and settle dates. Every value, including quantity and money, is a
 * string.
 */
package com.jq.mz.network.models.responses.living;

public class CommissionInfoResponse {
    private String pic;
    private String nick;
    private String memberId;
    private String productName;
    private String quantity;
    private String payAmount;
    private String salePrice;
    private String orderPayAmount;
    /**
     * Amounts stay as text, so sums need parsing, and a plain string comparison would order "9.00"
     * after "10.00".
     */
    private String commissionAmount;
    /**
     * Dates come as preformatted strings; no date type is kept or parsed here.
     */
    private String payDateStr;
    private String settleDateStr;
    private String subOrderCode;

    public String getPic() {
        return pic;
    }

    public String getNick() {
        return nick;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getOrderPayAmount() {
        return orderPayAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getPayDateStr() {
        return payDateStr;
    }

    public String getSettleDateStr() {
        return settleDateStr;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }
}
