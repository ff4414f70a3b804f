/*
 * Request body linking a member id to a WeChat UnionId, set by the constructor and changeable
 * through setters.
 */
package com.jq.mz.network.models.requests;

public class BindWxRequest {
    private String memberId;// ,//会员ID ，
    private String weixinUnionId;//微信UnionId

    /**
     * Stores both values as given, with no null check.
     */
    public BindWxRequest(String memberId, String weixinUnionId) {
        this.memberId = memberId;
        this.weixinUnionId = weixinUnionId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }
}
