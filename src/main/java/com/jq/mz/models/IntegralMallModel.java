/*
 * Describes one product in the points mall: prices with and without deduction, picture, release
 * type, deduction text, stock, name and tag price. The nine-argument constructor sets all of these
 * but leaves showIntegral null until setShowIntegral is called, and there is no no-argument
 * constructor.
 */
package com.jq.mz.models;

public class IntegralMallModel {
    private String productId;
    /**
     * The sale and deductible prices are doubles while tagPrice is a string, so comparing them
     * needs tagPrice parsed first.
     */
    private double salePrice;
    private double deductibleSalePrice;
    private String productPic;
    private int type;//发售类型
    private String deductibleAmountContext;
    /**
     * Stock is an int here, unlike the string stock in DecorateModuleSeckillProductInfoModel.
     */
    private int stockSum;//商品库存
    private String productName;
    private String tagPrice;
    /**
     * The only field the constructor leaves out; it starts null.
     */
    private String showIntegral;

    /**
     * Argument order mixes types: two doubles, then the picture, the int type, the deduction text,
     * the int stock, the name and the tag price as a string. For example, swapping salePrice and
     * deductibleSalePrice compiles and silently stores each in the other field.
     */
    public IntegralMallModel(String productId, double salePrice, double deductibleSalePrice, String productPic, int type, String deductibleAmountContext, int stockSum, String productName, String tagPrice) {
        this.productId = productId;
        this.salePrice = salePrice;
        this.deductibleSalePrice = deductibleSalePrice;
        this.productPic = productPic;
        this.type = type;
        this.deductibleAmountContext = deductibleAmountContext;
        this.stockSum = stockSum;
        this.productName = productName;
        this.tagPrice = tagPrice;
    }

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

    public double getDeductibleSalePrice() {
        return deductibleSalePrice;
    }

    public void setDeductibleSalePrice(double deductibleSalePrice) {
        this.deductibleSalePrice = deductibleSalePrice;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeductibleAmountContext() {
        return deductibleAmountContext;
    }

    public void setDeductibleAmountContext(String deductibleAmountContext) {
        this.deductibleAmountContext = deductibleAmountContext;
    }

    public int getStockSum() {
        return stockSum;
    }

    public void setStockSum(int stockSum) {
        this.stockSum = stockSum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getShowIntegral() {
        return showIntegral;
    }

    public void setShowIntegral(String showIntegral) {
        this.showIntegral = showIntegral;
    }
}
