/*
 * Reports a violation in a live scene. It holds member id, scene id, action and content strings
 * plus a list of pictures, all set through setters and null until set.
 */
package com.jq.mz.network.models.requests.living;

import java.util.List;

/**
 * 举报违规
 */
public class ImpeachRequest {

    private String memberId;
    private String liveSceneId;
    private String violationAction;
    private String violateContent;
    /**
     * Unlike the other fields, this one is package-private. setPicList stores the caller's list
     * reference, not a copy, so later changes to that list show up in this request.
     */
    List<String> picList;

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

    public String getViolationAction() {
        return violationAction;
    }

    public void setViolationAction(String violationAction) {
        this.violationAction = violationAction;
    }

    public String getViolateContent() {
        return violateContent;
    }

    public void setViolateContent(String violateContent) {
        this.violateContent = violateContent;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
