/*
 * Holds a member id, a live scene id, an item id and the isSmallCard flag, all private strings set
 * through setters.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 是否需要展示小卡片
 */
public class LiveIsShowSmallCardRequest {

    private String memberId;
    private String liveSceneId;
    private String id;
    /**
     * The flag is a String, not a boolean, and nothing here limits which values it may take.
     */
    private String isSmallCard;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSmallCard() {
        return isSmallCard;
    }

    public void setIsSmallCard(String isSmallCard) {
        this.isSmallCard = isSmallCard;
    }
}
