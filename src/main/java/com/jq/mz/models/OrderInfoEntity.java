package com.jq.mz.models;

/**
 * Mutable order row with a getter and a setter for each of its eight string fields, built field by
 * field rather than through a constructor.
 */
public class OrderInfoEntity {
    /**
     * subOrderCode and subOrderId are two separate strings; setting one leaves the other
     * unchanged.
     */
    private String subOrderCode;
    private String productName;
    /**
     * Text, so no number parsing or range check happens when it is set.
     */
    private String amount;
    private String statusDesc;
    private String pic;
    private String subOrderId;
    /**
     * status and statusDesc are set apart, so nothing keeps the description in step with the
     * status.
     */
    private String status;
    /**
     * Sits beside the sub order fields; no code here links them.
     */
    private String combineOrderId;

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getPic() {
        return pic;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
