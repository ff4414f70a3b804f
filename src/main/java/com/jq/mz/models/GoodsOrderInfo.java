/*
 * Holds the context of one activity area when goods are fetched for an order: ids, names, discount
 * type and text, link, area and activity types, order source, and three selection flags. The
 * ten-argument constructor sets everything except isAlldeduct and isAllCantBuy, which stay false
 * until their setters run. There is no no-argument constructor.
 */
package com.jq.mz.models;

/**
 * Description 获取商品信息model
 */
public class GoodsOrderInfo {
    private String activityAreaId;
    private String activityAreaName;
    /**
     * The preferential type is free text; no values are checked or listed here.
     */
    private String preferentialType;//优惠类型
    private boolean allcheck;//是否全选

    private String fullCutDes;//优惠凑单拼团描述

    private String areaUrl;//活动区域链接

    private String activityAreaType;//活动域类型

    /**
     * Not set by the constructor; stays false until setAlldeduct is called.
     */
    private boolean isAlldeduct;//是否全选抵扣

    private String activityType;//活动区域类型

    /**
     * Also left out of the constructor and false by default.
     */
    private boolean isAllCantBuy;//全场商品是否限购
    private String source;//下单来源

    public boolean isAlldeduct() {
        return isAlldeduct;
    }

    public void setAlldeduct(boolean alldeduct) {
        isAlldeduct = alldeduct;
    }

    public boolean isAllCantBuy() {
        return isAllCantBuy;
    }

    public void setAllCantBuy(boolean allCantBuy) {
        isAllCantBuy = allCantBuy;
    }

    public String getActivityAreaType() {
        return activityAreaType;
    }

    public void setActivityAreaType(String activityAreaType) {
        this.activityAreaType = activityAreaType;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Declared after several methods, yet assigned second in the constructor, right after
     * activityAreaId.
     */
    private String activityId;

    public String getFullCutDes() {
        return fullCutDes;
    }

    public void setFullCutDes(String fullCutDes) {
        this.fullCutDes = fullCutDes;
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

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public boolean isAllcheck() {
        return allcheck;
    }

    public void setAllcheck(boolean allcheck) {
        this.allcheck = allcheck;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Eight of the ten arguments are strings, and their order (area id, activity id, area name,
     * preferential type, description, allcheck, source, url, area type, activity type) differs
     * from field order, so swapping two strings compiles silently. For example, passing
     * activityType before activityAreaType would store each in the other's field.
     */
    public GoodsOrderInfo(String activityAreaId, String activityId, String activityAreaName, String preferentialType, String fullCutDes, boolean allcheck, String source, String areaUrl, String activityAreaType, String activityType){
        this.activityAreaId = activityAreaId;
        this.activityId = activityId;
        this.activityAreaName = activityAreaName;
        this.preferentialType = preferentialType;
        this.fullCutDes = fullCutDes;
        this.allcheck = allcheck;
        this.source = source;
        this.areaUrl = areaUrl;
        this.activityAreaType = activityAreaType;
        this.activityType = activityType;
    }
}
