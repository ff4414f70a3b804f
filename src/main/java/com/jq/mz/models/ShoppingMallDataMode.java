/*
 * Describes one product as shown in a shopping-mall list: shop and product details, prices, stock,
 * activity and coupon text, and comment and score strings. Most values arrive as strings through
 * the long constructor. payCount, areaLabelPic, svipSalePrice and manageSelf are set only through
 * their setters and stay null otherwise. A few getters normalise on read: brand name and the
 * comment and score strings return "" instead of null, while discount and stock are parsed to
 * numbers with 0 for null or empty. All other getters return the stored value unchanged.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class ShoppingMallDataMode {
    //店铺名字
    private String brandName;
    //商品id
    private String productId;
    //商品图片
    private String productPic;
    //店铺id
    private String mchtId;
    //自营标签
    private String manageSelf;
    //商品折扣
    private String discount;
    //商城价格
    private String mallPrice;
    //商品原价
    private String tagPrice;
    //库存数量
    private String stockSum;
    //商品名字
    private String productName;
    //优惠显示信息
    private String activityType;
    private String activityId;
    private String activityTypeContent;
    //商品评论数量
    private String commentCountStr;
    //好评度
    private String goodProductScoreCountStr;
    private String shopPreferentialInfo;
    private String source;
    private String refId;

    //商品列表购买人数
    private String payCount;

    private String couponAmountInfo;
    private String areaLabelPic;
    //svip会员专享价
    private String svipSalePrice;

    /**
     * The eighteen String arguments are positional and begin with shopPreferentialInfo rather than
     * following field order. Because all share one type, swapping two compiles and silently
     * misplaces the data.
     */
    public ShoppingMallDataMode( String shopPreferentialInfo, String brandName, String productId, String productPic, String mchtId,
                                String discount, String mallPrice, String tagPrice, String stockSum, String productName, String activityType,
                                String activityId, String activityTypeContent, String commentCountStr, String goodProductScoreCountStr,String source , String refId,String couponAmountInfo) {
        this.shopPreferentialInfo = shopPreferentialInfo;
        this.brandName = brandName;
        this.productId = productId;
        this.productPic = productPic;
        this.mchtId = mchtId;
        this.discount = discount;
        this.mallPrice = mallPrice;
        this.tagPrice = tagPrice;
        this.stockSum = stockSum;
        this.productName = productName;
        this.activityType = activityType;
        this.activityId = activityId;
        this.activityTypeContent = activityTypeContent;
        this.commentCountStr = commentCountStr;
        this.goodProductScoreCountStr = goodProductScoreCountStr;
        this.source = source;
        this.refId = refId;
        this.couponAmountInfo=couponAmountInfo;
    }

    /**
     * Not set by the constructor, so this stays null unless setSvipSalePrice is called.
     */
    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }

    /**
     * Returns "" for null or empty, so the value can go straight into text without a null check.
     * The setter still stores null as given, so the normalising happens only here.
     */
    public String getCommentCountStr() {
        return TextUtils.isEmpty(commentCountStr)?"":commentCountStr;
    }

    public void setCommentCountStr(String commentCountStr) {
        this.commentCountStr = commentCountStr;
    }

    /**
     * Normalises null or empty to "" on read, in the same way as getCommentCountStr.
     */
    public String getGoodProductScoreCountStr() {
        return TextUtils.isEmpty(goodProductScoreCountStr)?"":goodProductScoreCountStr;
    }

    public void setGoodProductScoreCountStr(String goodProductScoreCountStr) {
        this.goodProductScoreCountStr = goodProductScoreCountStr;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTypeContent() {
        return activityTypeContent;
    }

    public void setActivityTypeContent(String activityTypeContent) {
        this.activityTypeContent = activityTypeContent;
    }

    public String getShopPreferentialInfo() {
        return shopPreferentialInfo;
    }

    public void setShopPreferentialInfo(String currentTabPriceIn) {
        this.shopPreferentialInfo = currentTabPriceIn;
    }

    /**
     * Only this getter and the two count getters turn null into ""; the other string getters can
     * return null.
     */
    public String getBrandName() {
        return TextUtils.isEmpty(brandName)?"":brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    /**
     * Parses the discount string with Double.valueOf and returns 0 when it is null or empty. For
     * "8.5" it returns 8.5, and a non-numeric value throws NumberFormatException. Unlike
     * getAdLinkType in ShoppingMallAdlist, the field itself is left unchanged.
     */
    public double getDiscount() {
        if (TextUtils.isEmpty(discount)){
            return 0;
        }
        return Double.valueOf(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Prices stay as strings here, unlike discount and stock. Any arithmetic must parse them at
     * the call site and handle null.
     */
    public String getMallPrice() {
        return mallPrice;
    }

    public void setMallPrice(String mallPrice) {
        this.mallPrice = mallPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    /**
     * Parses with Integer.valueOf and returns 0 for null or empty. A decimal such as "3.0", or a
     * value beyond int range, throws NumberFormatException instead of being truncated.
     */
    public int getStockSum() {
        if (TextUtils.isEmpty(stockSum)){
            return 0;
        }
        return Integer.valueOf(stockSum);
    }

    public void setStockSum(String stockSum) {
        this.stockSum = stockSum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getCouponAmountInfo() {
        return couponAmountInfo;
    }

    public void setCouponAmountInfo(String couponAmountInfo) {
        this.couponAmountInfo = couponAmountInfo;
    }

    public String getPayCount() {
        return payCount;
    }
    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }
    public String getAreaLabelPic() {
        return areaLabelPic;
    }
    public void setAreaLabelPic(String areaLabelPic) {
        this.areaLabelPic = areaLabelPic;
    }
    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
