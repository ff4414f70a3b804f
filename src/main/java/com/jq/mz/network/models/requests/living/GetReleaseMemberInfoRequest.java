/*
 * Holds two member ids, memberId and releaseMemberId, as package-private strings reached through
 * getter and setter pairs. Both start as null.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 获取发布人信息
 */
public class GetReleaseMemberInfoRequest {


    String memberId;
    String releaseMemberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getReleaseMemberId() {
        return releaseMemberId;
    }

    public void setReleaseMemberId(String releaseMemberId) {
        this.releaseMemberId = releaseMemberId;
    }
}
