/*
 * Carries a product's display and pricing data. The constructor fills the activity, stock, name,
 * id, image and numeric price fields; the deposit, arrival price, SVIP price and flag fields
 * arrive only through setters. Prices come in two forms: tagPrice, salePrice and discount as
 * doubles, the rest as raw strings. No getter here converts or defaults the string ones, so
 * callers parse them themselves.
 */
package com.jq.mz.models;

public class ProductInfoModel {
    /**
     * The three deposit-related prices are kept as unparsed strings and stay null unless their
     * setters are called.
     */
    private String arrivalPrice;    //到货价
    private String deposit ;        //定金
    private String deductAmount;    //定金抵扣的金额

    /**
     * hasDifferentPrice and manageSelf are strings rather than booleans, and nothing in this class
     * interprets their values.
     */
    private String hasDifferentPrice;  //产品sku价格是否不同

    private String manageSelf;         //是否为自营产品

    private String svipSalePrice; //Svip售价

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * pic is set by the constructor, unlike the other string fields declared above it.
     */
    private String pic;
    private int activityId;
    private int stock;
    private String activityAreaId;
    private double tagPrice;
    private double salePrice;
    private String productName;
    private int productId;
    /**
     * discount is stored as given; nothing here derives it from tagPrice and salePrice.
     */
    private double discount;

    /**
     * Assigns its nine arguments to the matching fields one to one. activityAreaId stays a string,
     * while activityId and productId are ints.
     */
    public ProductInfoModel(int activityId, int stock, String activityAreaId, double tagPrice, double salePrice, String productName, int productId, double discount,String pic) {
        this.activityId = activityId;
        this.stock = stock;
        this.activityAreaId = activityAreaId;
        this.tagPrice = tagPrice;
        this.salePrice = salePrice;
        this.productName = productName;
        this.productId = productId;
        this.discount = discount;
        this.pic = pic;

    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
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

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(String arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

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

    public String getHasDifferentPrice() {
        return hasDifferentPrice;
    }

    public void setHasDifferentPrice(String hasDifferentPrice) {
        this.hasDifferentPrice = hasDifferentPrice;
    }

    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
