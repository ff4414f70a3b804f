/*
 * Holds a live scene id, a member id and an order detail id as private strings. They are filled by
 * setters and start as null, and each getter returns the stored value unchanged.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 查询佣金详情列表接口
 */
public class CommissionInfoRequest {

    private String liveSceneId;
    private String memberId;
    private String orderDtlId;

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


}
