/*
 * Collects liveSceneId, memberId, productId and type through setters; type is free text here, and
 * each field that is not set stays null.
 */
package com.jq.mz.network.models.requests.living;

public class EditLiveSceneProductRequest {
    private String liveSceneId;
    private String memberId;
    private String productId;
    private String type;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
