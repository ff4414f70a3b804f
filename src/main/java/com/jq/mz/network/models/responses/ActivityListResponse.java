/*
 * Holds one activity page: name, poster, benefit text, begin, end and current time as strings, a
 * product list, a coupon list, an existence flag, a page count and display extras. The
 * ten-argument constructor fills the main fields; activityAreaId, productWkPicM, productWkPosition
 * and aspectRatio are set only through their setters. No accessor checks or converts its value.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CouponActivityModel;
import com.jq.mz.models.ProductInfoModel;

import java.util.List;

public class ActivityListResponse {

    /**
     * Times are kept as unparsed strings; this class never parses or compares them.
     */
    private String currentTime;
    private String activityEndDate;
    private String activityBeginDate;
    private String posterPic;
    private String activityName;
    private String benefitPoint;

    private List<ProductInfoModel> productInfoList;
    private List<CouponActivityModel> couponList;
    /**
     * Read through isExist() and written through setExist(), whose names drop the field's leading
     * is.
     */
    private boolean isExist;
    private int tatalPage;

    /**
     * Starts as the empty string, so getActivityAreaId returns "" rather than null until a setter
     * stores another value, which may be null.
     */
    private String activityAreaId="";

    /**
     * Takes its arguments in a different order from the field declarations, so positional calls
     * must follow this parameter list; the two lists are stored by reference, not copied.
     */
    public ActivityListResponse(List<CouponActivityModel> couponList, boolean isExist, int tatalPage, String posterPic, List<ProductInfoModel> productInfoList, String benefitPoint, String activityEndDate, String activityName, String activityBeginDate, String currentTime) {
        this.couponList = couponList;
        this.isExist = isExist;
        this.tatalPage = tatalPage;
        this.posterPic = posterPic;
        this.productInfoList = productInfoList;
        this.benefitPoint = benefitPoint;
        this.activityEndDate = activityEndDate;
        this.activityName = activityName;
        this.activityBeginDate = activityBeginDate;
        this.currentTime = currentTime;
    }

    /**
     * Not touched by the constructor, so these three fields stay null until their setters run.
     */
    private String productWkPicM;
    private String productWkPosition;
    private String aspectRatio;

    /**
     * Reads the productWkPicM field through an accessor named getProductWkPic, paired with
     * setProductWkPic.
     */
    public String getProductWkPic() {
        return productWkPicM;
    }

    public void setProductWkPic(String productWkPicM) {
        this.productWkPicM = productWkPicM;
    }

    public String getProductWkPosition() {
        return productWkPosition;
    }

    public void setProductWkPosition(String productWkPosition) {
        this.productWkPosition = productWkPosition;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getActivityBeginDate() {
        return activityBeginDate;
    }

    public void setActivityBeginDate(String activityBeginDate) {
        this.activityBeginDate = activityBeginDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<CouponActivityModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponActivityModel> couponList) {
        this.couponList = couponList;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public int getTatalPage() {
        return tatalPage;
    }

    public void setTatalPage(int tatalPage) {
        this.tatalPage = tatalPage;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public List<ProductInfoModel> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfoModel> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
