/*
 * Request body for adding a product item to the shopping cart. The eight-argument constructor
 * fills the member, product, item, quantity and activity fields. The rest (old product item, live
 * scene, sharer, source niche, ztk member and type) start null and are filled through setters or
 * the public fields. Of all the setters, only setZtkMemberId changes its input before storing it.
 */
package com.jq.mz.network.models.requests;

import android.text.TextUtils;

/**
 * 添加购物车传输对象
 */
@SuppressWarnings("unused")
public class AddShopCarRequest {

    public  String memberId;
    public  String productId;
    public  String productItemId;
    public  String quantity;
    public  String activityId;

    /**
     * Neither constructor sets this, so it stays null until setOldProductItemId runs or the field
     * is written directly.
     */
    public String oldProductItemId;

    public String activityType;

    public String singleProductActivityId;
    public String isSingleProp;
    public String liveSceneId;
    public String sharerId;
    public String sourceNicheId;
    public String ztkMemberId;

    public String type;

    public String getZtkMemberId() {
        return ztkMemberId;
    }

    public void setZtkMemberId(String ztkMemberId) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "", and the field is
        // not null after this setter runs; for example, setZtkMemberId(null) stores "". Direct
        // writes to the public field skip this step.
        if(TextUtils.isEmpty(ztkMemberId)){
            ztkMemberId = "";
        }
        this.ztkMemberId = ztkMemberId;
    }

    public String getSourceNicheId() {
        return sourceNicheId;
    }

    public void setSourceNicheId(String sourceNicheId) {
        this.sourceNicheId = sourceNicheId;
    }

    /**
     * Leaves every field null so the request can be filled through setters.
     */
    public AddShopCarRequest() {
    }

    public String getSharerId() {
        return sharerId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    /**
     * Does not take oldProductItemId, liveSceneId, sharerId, sourceNicheId, ztkMemberId or type;
     * those stay null. ztkMemberId stays null too, because the setter that turns null into "" is
     * not called here.
     */
    public AddShopCarRequest(String memberId, String productId, String productItemId, String quantity,
                             String activityId, String activityType, String singleProductActivityId, String isSingleProp) {
        this.memberId = memberId;
        this.productId = productId;
        this.productItemId = productItemId;
        this.quantity = quantity;
        this.activityId = activityId;
        this.activityType = activityType;
        this.singleProductActivityId = singleProductActivityId;
        this.isSingleProp = isSingleProp;
    }

    public String getOldProductItemId() {
        return oldProductItemId;
    }

    public void setOldProductItemId(String oldProductItemId) {
        this.oldProductItemId = oldProductItemId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public String getSingleProductActivityId() {
        return singleProductActivityId;
    }

    public void setSingleProductActivityId(String singleProductActivityId) {
        this.singleProductActivityId = singleProductActivityId;
    }

    public String getIsSingleProp() {
        return isSingleProp;
    }

    public void setIsSingleProp(String isSingleProp) {
        this.isSingleProp = isSingleProp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
