/*
 * Holder for one activity entry: seven string descriptors (ids, name, benefit text, entry picture,
 * time text and source) plus the list of HomeCustomProduct items shown with it. All values are
 * stored and returned as given, with no parsing, so activityTime stays a raw string.
 */
package com.jq.mz.models;

import java.util.List;

public class MechatActiviteModel {

    private String activityId;
    private String activityAreaId;
    private String activityName;
    private String benefitPoint;
    private String entryPic;
    private String activityTime;
    private String source;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public void setBenefitPoint(String benefitPoint) {
        this.benefitPoint = benefitPoint;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Not initialised, so getProductList returns null until setProductList runs. The setter stores
     * the caller's list reference, so later changes the caller makes to that list show through
     * here.
     */
    private List<HomeCustomProduct> productList;

    public List<HomeCustomProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeCustomProduct> productList) {
        this.productList = productList;
    }
}
