/*
 * Holds one bought order line as a Serializable value: product text, picture, price, quantity, and
 * its sub-order, product, order-detail and activity ids. Default Java serialization restores the
 * fields without calling this class's constructor, so no no-argument constructor is needed.
 */
package com.jq.mz.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and data serialized under the old shape then fails to
 * deserialize.
 */
public class OrderDtBuy implements Serializable {
   private String productPropDesc;
    /**
     * subOrderId, productId, orderDtlId and activityId are ints, while activityAreaId and
     * salePrice are Strings. Ids that come from text must be parsed before construction.
     */
    private int subOrderId;
    private int productId;
    private int quantity;
    private int orderDtlId;
    private String activityAreaId;
    private String skuPic;
    private int activityId;
    private String productName;
    private String salePrice;

    /**
     * Argument order matches neither the field order nor any grouping. subOrderId and productId
     * are adjacent ints, so swapping them compiles and stores each id in the other's field.
     */
    public OrderDtBuy(int activityId, String productPropDesc, String activityAreaId, int orderDtlId, String salePrice, int quantity, String productName, int subOrderId, int productId, String skuPic) {
        this.activityId = activityId;
        this.productPropDesc = productPropDesc;
        this.activityAreaId = activityAreaId;
        this.orderDtlId = orderDtlId;
        this.salePrice = salePrice;
        this.quantity = quantity;
        this.productName = productName;
        this.subOrderId = subOrderId;
        this.productId = productId;
        this.skuPic = skuPic;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public int getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(int orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
