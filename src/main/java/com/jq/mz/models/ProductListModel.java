/*
 * Models one product row of a list or shopping cart, including deposit, coupon and SVIP pricing
 * state. Several numeric values are kept as the raw strings received and parsed on read. Some
 * getters fall back to 0 without touching the field; getDepositInt, getDeductAmount,
 * getSubDepositOrderQuantity and getSalePrice instead write "0" back into an empty field before
 * parsing. getSalePrice chooses among svipSalePrice, salePrice and originalPrice from the
 * selectSvipMarking and isUserSip flags. copyModel fills this instance from another through those
 * same getters, so copied values are the parsed or resolved ones.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import java.util.List;

public class ProductListModel {


    public String getCutPriceRemind() {
        return cutPriceRemind;
    }

    public void setCutPriceRemind(String cutPriceRemind) {
        this.cutPriceRemind = cutPriceRemind;
    }

    /**
     * Empty or null isSingleProp reads as 0. Otherwise Integer.valueOf parses it and throws
     * NumberFormatException on text such as "1.0". getIsSinglePropSource returns the unparsed
     * string.
     */
    public int getIsSingleProp() {
        return TextUtils.isEmpty(isSingleProp) ? 0 : Integer.valueOf(isSingleProp);
    }

    public String getIsSinglePropSource() {
        return isSingleProp;
    }

    public void setIsSingleProp(String isSingleProp) {
        this.isSingleProp = isSingleProp;
    }

    private String isSingleProp;//0多sku 1单sku 属性

    /**
     * salePriceDeductMoney and devideMoney start at 0 and are only set and read through their
     * accessors and copyModel in this class.
     */
    private double salePriceDeductMoney = 0;

    private boolean depositControl;


    private double devideMoney = 0;


    public boolean isDepositControl() {
        return depositControl;
    }

    public void setDepositControl(boolean depositControl) {
        this.depositControl = depositControl;
    }

    private  String cutPriceRemind; //降价提醒

    /**
     * Same empty-to-0 parsing as getIsSingleProp, applied to stockSum; the field itself is left
     * unchanged.
     */
    public int getStockSum() {
        return TextUtils.isEmpty(stockSum) ? 0 : Integer.valueOf(stockSum);
    }

    public String getStockSumSource() {
        return stockSum;
    }

    public void setStockSum(String stockSum) {
        this.stockSum = stockSum;
    }

    private String stockSum; //有规格的库存总和

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    private String productItemId;

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    private double originalPrice;//原销售价

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }

    private String svipSalePrice; //SVIP售价

    /**
     * True only when svipSalePrice is non-empty and parses to more than 0, so "0" and "0.00" both
     * give false. Non-numeric text makes Double.valueOf throw.
     */
    public boolean isSvipPrice() {
        return !TextUtils.isEmpty(svipSalePrice) && Double.valueOf(svipSalePrice)>0;
    }

    private boolean platformCouponUsable;

    public boolean isPlatformCouponUsable() {
        return platformCouponUsable;
    }

    public void setPlatformCouponUsable(boolean platformCouponUsable) {
        this.platformCouponUsable = platformCouponUsable;
    }

    public List<ProductCouponModel> getProductCoupons() {
        return productCoupons;
    }

    public void setProductCoupons(List<ProductCouponModel> productCoupons) {
        this.productCoupons = productCoupons;
    }

    /**
     * Held by reference: the setter and copyModel assign the given list, so a model filled by
     * copyModel and its source point at the same list object.
     */
    private List<ProductCouponModel> productCoupons;

    public double getCanUserDepostiCount() {
        return canUserDepostiCount;
    }

    public void setCanUserDepostiCount(double canUserDepostiCount) {
        this.canUserDepostiCount = canUserDepostiCount;
    }

    /**
     * Defaults to 1, while the other double counters here default to 0.
     */
    private double canUserDepostiCount = 1;



    public String getProductType1Id() {
        return productType1Id;
    }

    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
    }

    private String productType1Id;//隶属的产品分类id

    private boolean isUserSip = false; //是否为SIP用户  false 非SIP用户, true SIP 用户

    public boolean isSelectSvipMarking() {
        return selectSvipMarking;
    }

    public void setSelectSvipMarking(boolean selectSvipMarking) {
        this.selectSvipMarking = selectSvipMarking;
    }

    private boolean selectSvipMarking = false; //购物车页面标记是否为选中

    public boolean isUserSip() {
        return isUserSip;
    }

    public void setUserSip(boolean userSip) {
        isUserSip = userSip;
    }

    public String getDepositProductStatus() {
        return depositProductStatus;
    }

    public void setDepositProductStatus(String depositProductStatus) {
        this.depositProductStatus = depositProductStatus;
    }

    private String depositProductStatus;

    public String getDeposit() {
        return deposit;
    }

    /**
     * Writes "0" into deposit when it is null or empty, so a later getDeposit returns "0" rather
     * than the original empty value. Non-numeric text makes Double.valueOf throw.
     */
    public double getDepositInt(){
        if(TextUtils.isEmpty(deposit)){
            deposit = "0";
        }
        return Double.valueOf(deposit);
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * 定金 deposit
     * 已订制份数 subDepositOrderQuantity
     *
     */
    private String deposit;
    private String deductAmount;
    private String subDepositOrderQuantity;//已订制份数

    /**
     * Same write-back as getDepositInt. Returns a boxed Double, which copyModel turns into text
     * such as "5.0" for a stored "5".
     */
    public Double getDeductAmount() {

        if(TextUtils.isEmpty(deductAmount)){
            deductAmount = "0";
        }

        return Double.valueOf(deductAmount);
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }



    /**
     * Same write-back and parsing as getDepositInt, for subDepositOrderQuantity; an integer count
     * like "3" comes back as 3.0.
     */
    public double getSubDepositOrderQuantity() {

        if(TextUtils.isEmpty(subDepositOrderQuantity)){
            subDepositOrderQuantity = "0";
        }
        return Double.valueOf(subDepositOrderQuantity);
    }

    public void setSubDepositOrderQuantity(String subDepositOrderQuantity) {
        this.subDepositOrderQuantity = subDepositOrderQuantity;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    private int stock;


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(int limitBuy) {
        this.limitBuy = limitBuy;
    }

    private String productId;
    private int limitBuy;  //0 不限购，否则 大于0



    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private boolean checked = false; //当前控件的选中状态


    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(double tagPrice) {
        this.tagPrice = tagPrice;
    }

    /**
     * Four cases. Marked and SIP user returns svipSalePrice, writing "0" into it first if empty.
     * Marked and not SIP returns salePrice. Unmarked and SIP returns salePrice. Unmarked and not
     * SIP returns originalPrice. With salePrice 99, originalPrice 120 and svipSalePrice "89",
     * these give 89, 99, 99 and 120.
     */
    public double getSalePrice() {

        if (isSelectSvipMarking()){
            if (isUserSip){
                if(TextUtils.isEmpty(svipSalePrice)){
                    svipSalePrice = "0";
                }

                return Double.valueOf(svipSalePrice);

            }else {
                return salePrice;
            }
        }else {

        if (isUserSip){
            return salePrice;
        }else {
        return originalPrice;
        }

        }
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    private String productPic;     //图片地址
    private String productName;    //中文名称
    private double tagPrice;      //吊牌价
    private double salePrice;       //销售价
    private String productPropDesc; //产品属性描述
    private int quantity;             //数量
    private int shoppingCartId;    //购物车Id
    private boolean showSvipMarketingTip;
    private String svipMarketingTip;

    public boolean isShowSvipMarketingTip() {
        return showSvipMarketingTip;
    }

    public void setShowSvipMarketingTip(boolean showSvipMarketingTip) {
        this.showSvipMarketingTip = showSvipMarketingTip;
    }

    public String getSvipMarketingTip() {
        return svipMarketingTip;
    }

    public void setSvipMarketingTip(String svipMarketingTip) {
        this.svipMarketingTip = svipMarketingTip;
    }

    /**
     * Sets each field from tModel's getter; a null tModel throws NullPointerException on the first
     * call. Because getters parse and write back, tModel may gain "0" in deductAmount,
     * subDepositOrderQuantity or svipSalePrice. String fields also come back normalized: an empty
     * stockSum becomes "0" and a deductAmount of "5" becomes "5.0".
     */
    public void copyModel(ProductListModel tModel){

        setPlatformCouponUsable(tModel.isPlatformCouponUsable());

        setProductPic(tModel.getProductPic());
        setProductName(tModel.getProductName());
        setTagPrice(tModel.getTagPrice());
        // Copies the price that tModel's getSalePrice resolves, not its raw salePrice. With the
        // flags copied below, the copy resolves to the same price, but its raw salePrice can
        // differ. For example, an unmarked non-SIP source with salePrice 99 and originalPrice 120
        // gives the copy salePrice 120, which the copy returns if setUserSip(true) is later
        // called.
        setSalePrice(tModel.getSalePrice());
        setProductPropDesc(tModel.getProductPropDesc());
        setQuantity(tModel.getQuantity());
        setShoppingCartId(tModel.getShoppingCartId());
        setChecked(tModel.isChecked());
        setLimitBuy(tModel.getLimitBuy());
        setStock(tModel.getStock());
        setProductId(tModel.getProductId());
        setDepositControl(tModel.isDepositControl());

        setSalePriceDeductMoney(tModel.getSalePriceDeductMoney());

        setDeposit(tModel.getDeposit());
        setDeductAmount(String.valueOf(tModel.getDeductAmount()));
        setSubDepositOrderQuantity(String.valueOf(tModel.getSubDepositOrderQuantity()));
        setDepositProductStatus(tModel.getDepositProductStatus());
        setProductType1Id(tModel.getProductType1Id());
        setCanUserDepostiCount(tModel.getCanUserDepostiCount());
        setDevideMoney(tModel.getDevideMoney());
        setProductCoupons(tModel.getProductCoupons());

        // Runs after getSalePrice above, so an empty source svipSalePrice that getSalePrice
        // replaced with "0" is copied as "0".
        setSvipSalePrice(tModel.getSvipSalePrice());
        setOriginalPrice(tModel.getOriginalPrice());
        setStockSum(String.valueOf(tModel.getStockSum()));
        setIsSingleProp(String.valueOf(tModel.getIsSingleProp()));
        setProductItemId(tModel.getProductItemId());
        setCutPriceRemind(tModel.getCutPriceRemind());
        // The two flags that steer getSalePrice are set after setSalePrice. setSalePrice only
        // stores the value, so this order does not change the stored price.
        setUserSip(tModel.isUserSip());
        setSelectSvipMarking(tModel.isSelectSvipMarking());
        setShowSvipMarketingTip(tModel.isShowSvipMarketingTip());
        setSvipMarketingTip(tModel.getSvipMarketingTip());


    }

    public double getSalePriceDeductMoney() {
        return salePriceDeductMoney;
    }

    public void setSalePriceDeductMoney(double salePriceDeductMoney) {
        this.salePriceDeductMoney = salePriceDeductMoney;
    }

    public double getDevideMoney() {
        return devideMoney;
    }

    public void setDevideMoney(double devideMoney) {
        this.devideMoney = devideMoney;
    }
}
