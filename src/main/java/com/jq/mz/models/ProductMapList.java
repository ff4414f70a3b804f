/*
 * Holds one product entry: id, name, SKU image, property text, sale price and quantity. It also
 * carries freight template details, stock, purchase limit, validity, deposit totals and SVIP
 * marketing text. Every member is a plain accessor pair with no parsing or defaults, so values
 * such as stock, limitBuyNum, depositSum and deductAmountSum reach callers as raw strings,
 * possibly null.
 */
package com.jq.mz.models;

import java.io.Serializable;

/**
 * Implements Serializable with only String, double and int fields, all of which default
 * serialization writes. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding or removing members changes it.
 */
public class ProductMapList implements Serializable {
    public String getSvipMarketing() {
        return svipMarketing;
    }

    public void setSvipMarketing(String svipMarketing) {
        this.svipMarketing = svipMarketing;
    }

    public String getSvipMarketingTip() {
        return svipMarketingTip;
    }

    public void setSvipMarketingTip(String svipMarketingTip) {
        this.svipMarketingTip = svipMarketingTip;
    }

    private String svipMarketingTip;

    private String svipMarketing;
    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(String depositSum) {
        this.depositSum = depositSum;
    }

    public String getDeductAmountSum() {
        return deductAmountSum;
    }

    public void setDeductAmountSum(String deductAmountSum) {
        this.deductAmountSum = deductAmountSum;
    }

    private String depositSum;
    private String deductAmountSum;


    /**
     * stock and limitBuyNum are strings here, unlike the int stock and limitBuy of
     * ProductListModel, and nothing in this class supplies a "0" for empty values.
     */
    private String stock;
    private String limitBuyNum;
    private String invalidReason;

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(String freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    private String freightName;      //邮费名称
    private String freightTemplateId;//邮费模版id
    private String freightType;      //邮费方式



    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getLimitBuyNum() {
        return limitBuyNum;
    }

    public void setLimitBuyNum(String limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    /**
     * depositStatus sits with depositSum and deductAmountSum as the deposit data; its values are
     * not interpreted here.
     */
    private String depositStatus;

    public String getIsInvalidProduct() {
        return isInvalidProduct;
    }

    public void setIsInvalidProduct(String isInvalidProduct) {
        this.isInvalidProduct = isInvalidProduct;
    }

    /**
     * isInvalidProduct is a string flag, not a boolean, and its values are not interpreted here.
     */
    private String isInvalidProduct;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPropdesc() {
        return productPropdesc;
    }

    public void setProductPropdesc(String productPropdesc) {
        this.productPropdesc = productPropdesc;
    }

    private String productId;
    /**
     * salePrice and quantity are primitives, so on an instance where they were never set they
     * default to 0.0 and 0, while the string fields default to null.
     */
    private double salePrice;       //销售价
    private int quantity;             //数量
    private String skuPic;     //图片地址
    private String productName;    //中文名称
    private String productPropdesc; //产品属性描述
}
