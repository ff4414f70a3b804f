/*
 * Holds one deposit order line with product, price, payment and activity timing data, all as
 * strings or primitives. It implements Serializable and declares no serialVersionUID, so the
 * serial version is computed from the class shape. Adding or removing a field therefore stops
 * earlier serialized instances from being read back.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class DepositOrderListResponse implements Serializable {

    /**
     * The fields initialised to "" return "" rather than null until a setter stores something
     * else. The remaining String fields start as null, quantity as 0 and cancelButton as false.
     */
    private String productPropDesc ="";
    /**
     * Amounts and times here are stored and returned as given. Unlike CouponResponst.getMoney, no
     * getter in this class reformats them.
     */
    private String endPayment;
    private String productItemId;
    private String deposit;
    private String productId;
    private String deductAmount;
    private String activityBeginTime;
    private String activityEndTime;
    private String skuPic ="";
    private int quantity;
    private String endPaymentDateStr ="";
    private String productName ="";
    private String salePrice;
    private String subDepositOrderCode ="";
    private String combineDepositOrderId ="";
    private String titleStr ="";
    /**
     * Read through isCancelButton, not a get-prefixed accessor.
     */
    private boolean cancelButton;

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getEndPayment() {
        return endPayment;
    }

    public void setEndPayment(String endPayment) {
        this.endPayment = endPayment;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getEndPaymentDateStr() {
        return endPaymentDateStr;
    }

    public void setEndPaymentDateStr(String endPaymentDateStr) {
        this.endPaymentDateStr = endPaymentDateStr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSubDepositOrderCode() {
        return subDepositOrderCode;
    }

    public void setSubDepositOrderCode(String subDepositOrderCode) {
        this.subDepositOrderCode = subDepositOrderCode;
    }

    public String getCombineDepositOrderId() {
        return combineDepositOrderId;
    }

    public void setCombineDepositOrderId(String combineDepositOrderId) {
        this.combineDepositOrderId = combineDepositOrderId;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public boolean isCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(boolean cancelButton) {
        this.cancelButton = cancelButton;
    }
}
