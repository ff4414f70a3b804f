/*
 * Flat holder mixing shop data (mchtId, shopName, shopLogo), activity data (ids, area type, times,
 * entry picture), a product list, single-product fields and video fields. Getters and setters
 * cover different subsets: activityName and benefitPoint can only be written, while areaUrl,
 * status, the video fields and the single-product fields can only be read. No member checks or
 * combines values; each accessor reads or writes one field.
 */
package com.jq.mz.models;

import java.util.List;

public class RemindSaleModel {
    private String fromPage;
    private String shieldingDynamics;
    private String mchtId;
    private String shopLogo;
    private String shopName;
    /**
     * source is the only int field, so it reads 0 rather than null when it is never set.
     */
    private int source;
    private String activityAreaType;
    private String activityAreaId;
    private String areaUrl;
    private String productName;
    private String activityId;
    private String entryPic;
    /**
     * activityTime and activityBeginTime are separate strings; activityTime has a setter while
     * activityBeginTime does not.
     */
    private String activityTime;
    private String activityBeginTime;
    /**
     * The setter stores the given list reference, not a copy, so changes the caller makes later
     * show through getProductList.
     */
    private List<HomeCustomProduct> productList;
    private String videoId;
    private String status;
    private String videoCover;
    private String videoTitle;
    private String productId;
    private String pic;
    /**
     * Prices and discount are kept as strings; nothing here parses or compares them.
     */
    private String salePrice;
    private String tagPrice;
    private String discount;
    private String activityName;
    private String benefitPoint;

    public String getMchtId() {
        return mchtId;
    }

    public String getShieldingDynamics() {
        return shieldingDynamics;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSource() {
        return source;
    }

    public String getActivityAreaType() {
        return activityAreaType;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public String getFromPage() {
        return fromPage;
    }

    public List<HomeCustomProduct> getProductList() {
        return productList;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getProductId() {
        return productId;
    }

    public String getPic() {
        return pic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setShieldingDynamics(String shieldingDynamics) {
        this.shieldingDynamics = shieldingDynamics;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setProductList(List<HomeCustomProduct> productList) {
        this.productList = productList;
    }
}
