/*
 * Describes one flash-sale product through plain setters: prices, stock, purchase limits and
 * activity flags. Two getters fill in a default on first read and write it back into the field, so
 * a value a setter stored is replaced only when it was null or empty.
 */
package com.jq.mz.models;

import android.text.TextUtils;

/**
 * Description 秒杀商品
 */
public class DecorateModuleSeckillProductInfoModel {
    private double tagPrice;
    private double salePrice;
    private int type;
    private String productName;
    private String productId;
    private double salesRatio;//销售比例
    /**
     * Both flags start false explicitly, so a product reads as not started and not finished until
     * the setters change them.
     */
    private boolean isStarting = false;//活动是否开始
    private boolean isFinish = false;//活动是否完成
    /**
     * Stock and the quantity fields are text, not numbers, so any arithmetic on them needs parsing
     * by the caller.
     */
    private String stock;//库存
    private String unpaidQuantity;
    private String productPic;  // 商品主图
    private String limitButQuantity;  // 限制购买数量
    private String alreadyRobQuantity;  // 已经抢购数量
    /**
     * activityStatu is an int with no named constants here, so its 0 default cannot be told apart
     * from an explicit 0.
     */
    private int activityStatu;//活动状态

    /**
     * Returns the fixed label 已抢0件 (zero items grabbed) when the field is null or empty, and
     * stores that label so the field keeps it afterwards.
     */
    public String getAlreadyRobQuantity() {
        if(TextUtils.isEmpty(alreadyRobQuantity)){
            alreadyRobQuantity = "已抢0件";
        }
        return alreadyRobQuantity;
    }

    public void setAlreadyRobQuantity(String alreadyRobQuantity) {
        this.alreadyRobQuantity = alreadyRobQuantity;
    }

    public String getLimitButQuantity() {
        return limitButQuantity;
    }

    public void setLimitButQuantity(String limitButQuantity) {
        this.limitButQuantity = limitButQuantity;
    }

    /**
     * Null or empty stock becomes the string "0" and is saved into the field; for example, a null
     * stock reads as "0" and stays "0" until setStock is called.
     */
    public String getStock() {
        if(TextUtils.isEmpty(stock)){
            stock = "0";
        }
        return stock;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getUnpaidQuantity() {
        return unpaidQuantity;
    }

    public void setUnpaidQuantity(String unpaidQuantity) {
        this.unpaidQuantity = unpaidQuantity;
    }

    public boolean isStarting() {
        return isStarting;
    }

    public void setStarting(boolean starting) {
        isStarting = starting;
    }

    public double getSalesRatio() {
        return salesRatio;
    }

    public void setSalesRatio(double salesRatio) {
        this.salesRatio = salesRatio;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(double tagPrice) {
        this.tagPrice = tagPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setActivityStatu(int activityStatu) {
        this.activityStatu = activityStatu;
    }

    public int getActivityStatu() {
        return activityStatu;
    }
}
