/*
 * Serializable order card with sub-order and combined-order ids, order code, name, picture, price
 * and time text, plus two status fields. Every field has a getter and a setter.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class ChatOrderEntity implements Serializable {
    /**
     * The sub-order id and combined-order id are separate values, and setting one leaves the other
     * as it was.
     */
    private String subOrderId;
    private String combineOrderId;
    /**
     * statu and orderStatu are independent fields with their own accessors; updating one does not
     * touch the other.
     */
    private String statu;
    private String orderCode;
    private String orderName;
    private String orderPic;
    /**
     * The price stays text, so no numeric check or rounding is done here.
     */
    private String orderPrice;
    private String orderStatu;
    private String orderTime;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderStatu() {
        return orderStatu;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public String getStatu() {
        return statu;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatu(String orderStatu) {
        this.orderStatu = orderStatu;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
