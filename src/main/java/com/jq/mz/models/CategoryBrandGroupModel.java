/*
 * Holds one category brand group: activity ids and names, an entry picture, timing values and a
 * list of CategoryBrandGroupProducttModel items. Two fields are stored as strings but read as
 * booleans: isOldEntryPic through getIsOldEntryPic(), and productType1Id through isAdvanceSale().
 * Neither of those two fields has a plain getter.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import java.util.List;

public class CategoryBrandGroupModel {

    private boolean isExist;
    private String activityAreaId;
    private String activityAreaName;
    private String activityId;
    private String benefitPoint;
    private String areaEntryPic;
    /**
     * Kept as a string, unlike currentTime and activityBeginTime, which are longs.
     */
    private String activityRemainingTime;
    private String isOldEntryPic;
    private long currentTime;
    private long activityBeginTime;
    private String productType1Id;
    private List<CategoryBrandGroupProducttModel> productDataList;
    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public String getAreaEntryPic() {
        return areaEntryPic;
    }

    public void setAreaEntryPic(String areaEntryPic) {
        this.areaEntryPic = areaEntryPic;
    }
    /**
     * True only for the exact string "1". Null, "", "0" or " 1" all give false.
     */
    public boolean getIsOldEntryPic() {
        return !TextUtils.isEmpty(isOldEntryPic) && isOldEntryPic.equals("1");
    }

    public void setIsOldEntryPic(String isOldEntryPic) {
        this.isOldEntryPic = isOldEntryPic;
    }
    /**
     * Parses productType1Id with Integer.valueOf and compares the unboxed value to 0. So "0" and
     * "00" give true, "3" gives false, and null or "" give false without parsing. A non-numeric
     * value such as "abc" makes Integer.valueOf throw NumberFormatException, which this method
     * does not catch.
     */
    public boolean isAdvanceSale(){
        return !TextUtils.isEmpty(productType1Id) && Integer.valueOf(productType1Id) == 0;
    }
    /**
     * This setter is the only way to set productType1Id. Its value is read back only through
     * isAdvanceSale().
     */
    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
    }

    public String getActivityRemainingTime() {
        return activityRemainingTime;
    }

    public void setActivityRemainingTime(String activityRemainingTime) {
        this.activityRemainingTime = activityRemainingTime;
    }

    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
    public List<CategoryBrandGroupProducttModel> getProductDataList() {
        return productDataList;
    }

    public void setProductDataList(List<CategoryBrandGroupProducttModel> productDataList) {
        this.productDataList = productDataList;
    }
}
