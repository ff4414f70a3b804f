/*
 * Holds a member id and a shop dynamic id. Build it in one step with the two-argument constructor,
 * or build it empty and fill it through the setters, which write the same public fields.
 */
package com.jq.mz.network.models.requests;

public class UpdateMemberDynamicRequest {
    public String memberId;
    public String mchtShopDynamicId;

    public UpdateMemberDynamicRequest(String memberId, String mchtShopDynamicId) {
        this.memberId = memberId;
        this.mchtShopDynamicId = mchtShopDynamicId;
    }

    public UpdateMemberDynamicRequest() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMchtShopDynamicId() {
        return mchtShopDynamicId;
    }

    public void setMchtShopDynamicId(String mchtShopDynamicId) {
        this.mchtShopDynamicId = mchtShopDynamicId;
    }
}
