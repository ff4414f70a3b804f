/*
 * Holds one ordered item inside a single package: its property text, sale price, order-detail id,
 * picture, quantity, name and product id. There is no no-argument constructor, so every instance
 * is built through the seven-argument constructor, and setters can change any field later.
 */
package com.jq.mz.models;

public class GoodDetailModel {
    private String productPropDesc; //商品属性描述

    /**
     * The price is kept as text, unlike the int quantity and ids, so any total must parse it
     * first.
     */
    private String salePrice; //商品销售价格(单个包裹中)

    private int orderDtlId; //订单明细id(单个包裹中)

    private String skuPic;//大图(单个包裹中)

    private int quantity;//商品下单数量(单个包裹中)

    private String productName;//商品名字(单个包裹中)

    private int productId; //商品id(单个包裹中)

    /**
     * Argument order differs from field order: salePrice comes last, and the three int arguments
     * (orderDtlId, quantity, productId) sit apart, so swapping two of them still compiles but
     * stores wrong values.
     */
    public GoodDetailModel(String productPropDesc, int orderDtlId, String skuPic, int quantity,
                            String productName, int productId, String salePrice) {
        this.productPropDesc = productPropDesc;
        this.orderDtlId = orderDtlId;
        this.skuPic = skuPic;
        this.quantity = quantity;
        this.productName = productName;
        this.productId = productId;
        this.salePrice = salePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public int getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(int orderDtlId) {
        this.orderDtlId = orderDtlId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
