/*
 * Holds one product's detail data for display and purchase limits: identity, name, description,
 * images, stock, prices, discount, deposit terms and promotional text. Nearly every value is a raw
 * string. getDiscount and getStock substitute "0" for empty values without changing the field,
 * while getProductBuyNum and getEnableBuy write "0" into an empty productBuyNum. getEnableBuy
 * subtracts productBuyNum from limitBuy. The constructor fills fourteen fields and leaves the
 * deposit, promotion, activity and buy-count fields to their setters.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class ProductModel {


    public boolean isHasNotStartActivity() {
        return hasNotStartActivity;
    }

    public void setHasNotStartActivity(boolean hasNotStartActivity) {
        this.hasNotStartActivity = hasNotStartActivity;
    }

    private boolean hasNotStartActivity;



    public String getIsSingleProp() {
        return isSingleProp;
    }

    public void setIsSingleProp(String isSingleProp) {
        this.isSingleProp = isSingleProp;
    }

    private String isSingleProp; //是否单属性



    public String getPreSellAuditStatus() {
        return preSellAuditStatus;
    }

    public void setPreSellAuditStatus(String preSellAuditStatus) {
        this.preSellAuditStatus = preSellAuditStatus;
    }
    private String preSellAuditStatus;//预售审核状态

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    /**
     * deposit, deductAmount and arrivalPrice are strings with no empty fallback, unlike
     * getDiscount and getStock.
     */
    private String deposit;      //定金
    private String deductAmount; //可抵扣金额
    private String arrivalPrice;  //到货价
    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(String arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

    private String shopwnerEquityStr;//推广赚钱
    private String shopwnerEquityAmount;

    public String getShopwnerEquityStr() {
        return shopwnerEquityStr;
    }

    public void setShopwnerEquityStr(String shopwnerEquityStr) {
        this.shopwnerEquityStr = shopwnerEquityStr;
    }

    public String getShopwnerEquityAmount() {
        return shopwnerEquityAmount;
    }

    public void setShopwnerEquityAmount(String shopwnerEquityAmount) {
        this.shopwnerEquityAmount = shopwnerEquityAmount;
    }

    public String getNovaPlanAmountRuleH5() {
        return novaPlanAmountRuleH5;
    }

    public void setNovaPlanAmountRuleH5(String novaPlanAmountRuleH5) {
        this.novaPlanAmountRuleH5 = novaPlanAmountRuleH5;
    }

    private String novaPlanAmountRuleH5;//升值规则对比



    public String getSpreadAmountStr() {
        return spreadAmountStr;
    }

    public void setSpreadAmountStr(String spreadAmountStr) {
        this.spreadAmountStr = spreadAmountStr;
    }

    private String spreadAmountStr;    //升值空间，显示文案
    private String limitErrorMsg;

    public String getLimitErrorMsg() {
        return limitErrorMsg;
    }

    public void setLimitErrorMsg(String limitErrorMsg) {
        this.limitErrorMsg = limitErrorMsg;
    }

    public int getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(int limitBuy) {
        this.limitBuy = limitBuy;
    }

    /**
     * Plain int with no check against stock or productBuyNum; only getEnableBuy combines it with
     * productBuyNum.
     */
    private int limitBuy;
    public String getDiscount() {
        // Null or empty discount reads as "0" while the field stays as stored, so this getter
        // never returns an empty string.
        return TextUtils.isEmpty(discount) ? "0" : discount ;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    private String discount;

    public int getMchtId() {
        return mchtId;
    }

    public void setMchtId(int mchtId) {
        this.mchtId = mchtId;
    }

    private int mchtId;
    public String getLockedAmount() {
        return lockedAmount;
    }

    public void setLockedAmount(String lockedAmount) {
        this.lockedAmount = lockedAmount;
    }

    private String lockedAmount;


    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    private String tagPrice;


    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * salePrice and tagPrice are strings here, while ProductInfoModel and ProductListModel keep
     * them as doubles, so any arithmetic on them needs parsing by the caller.
     */
    private String salePrice;

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    private String skuPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;


    public String getStock() {

        // Same fallback as getDiscount: an empty stock reads as "0" while the stored value is left
        // as is.
        return TextUtils.isEmpty(stock) ? "0" : stock ;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    private String stock;

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    private int productTypeId;

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    private  String productDesc;//描述信息

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    /**
     * Assigns each of its fourteen arguments to the field of the same name. Fields such as
     * deposit, deductAmount, arrivalPrice, productBuyNum, activityPrice and the promotion strings
     * stay null, and hasNotStartActivity stays false, until set.
     */
    public ProductModel(int id, String productDesc, int productTypeId, String stock, String name, String skuPic, String salePrice, String tagPrice, String lockedAmount, int mchtId, String discount, int limitBuy,String skuPic_S,
                        String isSingleProp /*  单属性 */ ) {

        this.isSingleProp = isSingleProp;
        this.id = id;
        this.productDesc = productDesc;
        this.productTypeId = productTypeId;
        this.stock = stock;
        this.name = name;
        this.skuPic = skuPic;
        this.salePrice = salePrice;
        this.tagPrice = tagPrice;
        this.lockedAmount = lockedAmount;
        this.mchtId = mchtId;
        this.discount = discount;
        this.limitBuy = limitBuy;
        this.skuPic_S = skuPic_S;
    }

    public String getSkuPic_S() {
        return skuPic_S;
    }

    public void setSkuPic_S(String skuPic_S) {
        this.skuPic_S = skuPic_S;
    }

    private String skuPic_S;

    /**
     * Unlike getStock, writes "0" back into an empty productBuyNum, so it stays "0" for later
     * reads.
     */
    public String getProductBuyNum() {

        if(TextUtils.isEmpty(productBuyNum)){
            productBuyNum = "0";
        }
        return productBuyNum;
    }

    public void setProductBuyNum(String productBuyNum) {
        this.productBuyNum = productBuyNum;
    }

    private String productBuyNum;

    /**
     * Returns limitBuy minus the parsed productBuyNum, writing "0" into an empty productBuyNum
     * first. For limitBuy 5 and productBuyNum "2" it returns 3; with productBuyNum empty it
     * returns 5; with limitBuy 0 and "2" it returns -2, since no lower bound is applied.
     * Integer.valueOf throws NumberFormatException on non-integer text such as "2.0".
     */
    public int getEnableBuy() {

        int count =  this.getLimitBuy();

        if(TextUtils.isEmpty(productBuyNum)){
            productBuyNum = "0";
        }

        return count - Integer.valueOf(productBuyNum);

    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    /**
     * activityPrice has no constructor parameter and is set only through setActivityPrice.
     */
    private String activityPrice;


}
