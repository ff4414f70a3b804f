/*
 * Parcelable record of one customer-service order line: order and sub-order identifiers, product
 * details, amounts, express data and a status code, all held as strings. getProStatus turns the
 * status code into a Chinese display label, while getStatus and getProStatu return the raw code.
 * Instances pass between Android components through writeToParcel and CREATOR. The Parcel
 * constructor must read the fields back in exactly the order writeToParcel writes them.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomServer implements Parcelable{
    /**
     * Amounts and quantity are all strings, so any arithmetic needs parsing by the caller.
     */
    private String customerServiceOrderId;    //  退款订单编号
    private String payAmount;    //  退款合计金额
    private String productPropDesc;    //  产品属性
    private String orderCode;    //  订单号（主单号）
    private String proStatus;    //  处理状态
    private String customerServiceOrderStatus;    //  客服单状态
    private String quantity;    //  数量
    private String productName;    //  产品名称
    private String productId;    //  产品编号
    private String pic;    //  图片
    private String orderDtlId;    //  订单明细编号
    private String subOrderId;    //  子单编号
    private String mchtId;    //  商家编号
    private String subOrderCode;    //  子单号
    private String expressId;    //  物流公司
    private String expressNo;    //  物流号
    /**
     * Set only through setDepositAmount or a parcel; the long constructor does not take it.
     */
    private String depositAmount; // 预购定金阶段性，订金支付的金额

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the raw code, for example "A1"; getProStatu returns the same value.
     */
    public String getStatus() {
        return proStatus;
    }

    public String getProStatus() {
        // Maps each known code to a label. The codes group by letter: A1 to A4 run from merchant
        // review to refund complete; B1 to B7 add the customer shipping the item back before the
        // refund; C1 to C7 end in an exchange with the merchant shipping; D1 and D2 go from
        // pending refund to refunded. Several codes share one label, for example A3, B3 and B6 all
        // give 商家拒绝. Any other code returns an empty string. proStatus must be non-null, because
        // equals is called on it directly.
        if (proStatus.equals("A1")){
            return "待商家审核";
        }else if (proStatus.equals("A2")){
            return "待退款";
        }else if (proStatus.equals("A3")){
            return "商家拒绝";
        }else if (proStatus.equals("A4")){
            return "退款完成";
        }else if (proStatus.equals("B1")){
            return "待商家审核";
        }else if (proStatus.equals("B2")){
            return "待客户寄件";
        }else if (proStatus.equals("B3")){
            return "商家拒绝";
        }else if (proStatus.equals("B4")){
            return "客户已寄件";
        }else if (proStatus.equals("B5")){
            return "待退款";
        }else if (proStatus.equals("B6")){
            return "商家拒绝";
        }else if (proStatus.equals("B7")){
            return "退款完成";
        }else if (proStatus.equals("C1")){
            return "待商家审核";
        }else if (proStatus.equals("C2")){
            return "待客户寄件";
        }else if (proStatus.equals("C3")){
            return "商家拒绝";
        }else if (proStatus.equals("C4")){
            return "客户已寄件";
        }else if (proStatus.equals("C5")){
            return "待商家寄件";
        }else if (proStatus.equals("C6")){
            return "商家拒绝";
        }else if (proStatus.equals("C7")){
            return "换货完成";
        }else if (proStatus.equals("D1")){
            return "待退款";
        }else if (proStatus.equals("D2")){
            return "退款完成";
        }
        return "";
    }

    /**
     * Returns the raw code unchanged, like getStatus.
     */
    public String getProStatu() {
        return proStatus;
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

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getCustomerServiceOrderStatus() {
        return customerServiceOrderStatus;
    }

    public void setCustomerServiceOrderStatus(String customerServiceOrderStatus) {
        this.customerServiceOrderStatus = customerServiceOrderStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCustomerServiceOrderId() {
        return customerServiceOrderId;
    }

    public void setCustomerServiceOrderId(String customerServiceOrderId) {
        this.customerServiceOrderId = customerServiceOrderId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    /**
     * Reads 17 strings in the same order writeToParcel writes them, starting with payAmount rather
     * than in field declaration order. Adding, removing or moving a field on one side only shifts
     * every later value into the wrong field.
     */
    public CustomServer(Parcel in) {
        payAmount = in.readString();
        productPropDesc = in.readString();
        orderCode = in.readString();
        proStatus = in.readString();
        customerServiceOrderStatus = in.readString();
        quantity = in.readString();
        productName = in.readString();
        productId = in.readString();
        pic = in.readString();
        customerServiceOrderId = in.readString();
        orderDtlId = in.readString();
        subOrderId = in.readString();
        mchtId = in.readString();
        subOrderCode = in.readString();
        expressId = in.readString();
        expressNo = in.readString();
        depositAmount = in.readString();
    }

    /**
     * Leaves every field null; getProStatus throws until setProStatus supplies a code.
     */
    public CustomServer() {

    }

    /**
     * Sets 16 of the 17 fields; depositAmount is not a parameter and stays null until
     * setDepositAmount is called.
     */
    public CustomServer(String customerServiceOrderId, String payAmount, String productPropDesc, String orderCode, String proStatus, String customerServiceOrderStatus, String quantity, String productName, String productId, String pic, String orderDtlId, String subOrderId, String mchtId, String subOrderCode,String expressId,String expressNo) {
        this.customerServiceOrderId = customerServiceOrderId;
        this.payAmount = payAmount;
        this.productPropDesc = productPropDesc;
        this.orderCode = orderCode;
        this.proStatus = proStatus;
        this.customerServiceOrderStatus = customerServiceOrderStatus;
        this.quantity = quantity;
        this.productName = productName;
        this.productId = productId;
        this.pic = pic;
        this.orderDtlId = orderDtlId;
        this.subOrderId = subOrderId;
        this.mchtId = mchtId;
        this.subOrderCode = subOrderCode;
        this.expressId = expressId;
        this.expressNo = expressNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payAmount);
        dest.writeString(productPropDesc);
        dest.writeString(orderCode);
        dest.writeString(proStatus);
        dest.writeString(customerServiceOrderStatus);
        dest.writeString(quantity);
        dest.writeString(productName);
        dest.writeString(productId);
        dest.writeString(pic);
        dest.writeString(customerServiceOrderId);
        dest.writeString(orderDtlId);
        dest.writeString(subOrderId);
        dest.writeString(mchtId);
        dest.writeString(subOrderCode);
        dest.writeString(expressId);
        dest.writeString(expressNo);
        dest.writeString(depositAmount);
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<CustomServer> CREATOR = new Creator<CustomServer>() {
        @Override
        public CustomServer createFromParcel(Parcel in) {
            return new CustomServer(in);
        }

        @Override
        public CustomServer[] newArray(int size) {
            return new CustomServer[size];
        }
    };
}
