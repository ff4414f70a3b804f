/*
 * Plain mutable holder for six string values used to describe a live product search request. Each
 * field has one getter and one setter, with no parsing, defaults or checks, so every value stays
 * null until its setter is called.
 */
package com.jq.mz.models;

public class LiveSearchProductModel {
    private String searchName;
    /**
     * Kept as a string rather than a number or enum, so whatever text the caller supplies is
     * passed through unchanged.
     */
    private String reqType ;
    private String liveSceneId ;
    private String addGoodType ;
    private String publishLiveGoodsId ;
    private String publishLiveMechat ;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getAddGoodType() {
        return addGoodType;
    }

    public void setAddGoodType(String addGoodType) {
        this.addGoodType = addGoodType;
    }

    public String getPublishLiveGoodsId() {
        return publishLiveGoodsId;
    }

    public void setPublishLiveGoodsId(String publishLiveGoodsId) {
        this.publishLiveGoodsId = publishLiveGoodsId;
    }

    public String getPublishLiveMechat() {
        return publishLiveMechat;
    }

    public void setPublishLiveMechat(String publishLiveMechat) {
        this.publishLiveMechat = publishLiveMechat;
    }
}
