/*
 * Collects ten String values through one setter each: a live scene, a type, a status, a delete
 * flag, a name, three descriptions, the member and an id.
 */
package com.jq.mz.network.models.requests.living;

public class LiveCreateAnchorInfoRequest {
    private String liveSceneId;
    private String type;
    private String status;
    /**
     * isDel is a String, not a boolean, and no value is checked here.
     */
    private String isDel;
    private String name;
    /**
     * The three description fields are independent, so setting one does not fill or clear the
     * others.
     */
    private String description1;
    private String description2;
    private String description3;
    private String memberId;
    private String id;

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
