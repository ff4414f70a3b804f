/*
 * Carries mchtCode, mchtId and memberId for a shop-info query; all are private, start null and
 * change only through setters. Two of the fields are declared after the accessors, which Java
 * allows.
 */
package com.jq.mz.network.models.requests;

public class MchtShopInfoRequest {
    private String mchtCode;

    public String getMchtCode() {
        return mchtCode;
    }

    public void setMchtCode(String mchtCode) {
        this.mchtCode = mchtCode;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private String mchtId;
    private String memberId;
}
