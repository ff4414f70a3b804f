/*
 * Holds a member id, a scene id, a scene product id and a sequence number, all private strings set
 * through setters.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 更改商品顺序
 */
public class ModifySeqNoRequest {

    private String memberId;
    private String liveSceneId;
    private String liveSceneProductId;
    /**
     * seqNo is a String, so any number parsing or range check is left to whatever reads it.
     */
    private String seqNo;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLiveSceneProductId() {
        return liveSceneProductId;
    }

    public void setLiveSceneProductId(String liveSceneProductId) {
        this.liveSceneProductId = liveSceneProductId;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }
}
