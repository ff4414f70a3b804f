/*
 * Describes one deposit-order payment: buyer, product, spec item, quantity, pay method and
 * remarks, all as Strings. Callers either pass all six values to the full constructor or start
 * from the no-arg constructor and fill fields through the setters. Nothing here validates or
 * defaults any field.
 */
package com.jq.mz.network.models.requests;

public class DepositOrderPayRequest {
    //    memberId	String	会员id	1
    public String memberId;
    //    productId	String	商品id	1
    public String productId;
    //    totalQuantity	String	购买数量	1
    public String totalQuantity;
    //    payId	String	支付方式
//    1：微信
//    2：银联
//    3：到店	1
    public String payId;
    //    productItemId	String	商品规格项id	1
    public String productItemId;
    //    remarks	String	留言	0
    public String remarks;


    /**
     * Leaves every field null, and a field that is never set stays null.
     */
    public DepositOrderPayRequest() {
    }

    /**
     * Argument order matches the field order above: member, product, quantity, pay method, spec
     * item, remarks.
     */
    public DepositOrderPayRequest(String memberId, String productId, String totalQuantity, String payId, String productItemId, String remarks) {
        this.memberId = memberId;
        this.productId = productId;
        this.totalQuantity = totalQuantity;
        this.payId = payId;
        this.productItemId = productItemId;
        this.remarks = remarks;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    /**
     * Stores the quantity text unchanged; there is no numeric or positive check.
     */
    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getPayId() {
        return payId;
    }

    /**
     * The codes listed beside the field are 1, 2 and 3, but any other String is accepted as is.
     */
    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
