/*
 * Holds one item of a timed sale list: two prices, picture, name, id, a sales ratio, several
 * quantity strings and two boolean flags. The constructor fills nine fields; activityStatu,
 * manageSelf, limitButQuantity and alreadyRobQuantity are left for setters. Two getters replace an
 * empty value with a default and store it back into the field, so the default stays for every
 * later read.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class SeckillListMode {
    private double salesRatio;//进度条
    private String productPic;////图片
    private double tagPrice;//原价
    private double salePrice;//秒杀价
    private int type;
    private String productName;//商品名
    private String productId;//商品id
    private int activityStatu;//活动状态
    private String unpaidQuantity;
    private String stock;
    private String manageSelf;
    private String limitButQuantity;//限购
    private String alreadyRobQuantity;//已抢****件

    /**
     * Both flags start false and change only through setStarting and setFinish.
     */
    private boolean isStarting = false;
    private boolean isFinish = false;

    /**
     * Parameter order is salesRatio, productPic, tagPrice, salePrice, type, productName,
     * productId, unpaidQuantity, stock; the two prices are both doubles and the two quantities
     * both strings, so swapping neighbours of the same type still compiles.
     */
    public SeckillListMode(double salesRatio, String productPic, double tagPrice, double salePrice, int type, String productName, String productId, String unpaidQuantity, String stock) {
        this.salesRatio = salesRatio;
        this.productPic = productPic;
        this.tagPrice = tagPrice;
        this.salePrice = salePrice;
        this.type = type;
        this.productName = productName;
        this.productId = productId;
        this.unpaidQuantity = unpaidQuantity;
        this.stock = stock;
    }

    public String getAlreadyRobQuantity() {
        // TextUtils.isEmpty treats both null and "" as empty, so either is replaced by the fixed
        // default text and written into the field; a later setAlreadyRobQuantity(null) is undone
        // on the next read.
        if (TextUtils.isEmpty(alreadyRobQuantity)) {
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

    public String getStock() {
        // Same write-back pattern: a null or "" stock becomes "0" and stays "0", so callers never
        // get empty text from this getter.
        if (TextUtils.isEmpty(stock)) {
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

    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
