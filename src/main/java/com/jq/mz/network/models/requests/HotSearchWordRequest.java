/*
 * Carries a member id, a client value, a device IMEI and search text for a hot-search query. The
 * constructor fills all four, and because the fields are public, callers may change them either
 * directly or through the setters, with the same effect.
 */
package com.jq.mz.network.models.requests;

public class HotSearchWordRequest {
    public String memberId;
    public String client;
    /**
     * Holds the IMEI text exactly as passed; nothing here checks its format or presence.
     */
    public String reqImei;
    public String searchName;

    public HotSearchWordRequest(String memberId, String client, String reqImei, String searchName) {
        this.memberId = memberId;
        this.client = client;
        this.reqImei = reqImei;
        this.searchName = searchName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getReqImei() {
        return reqImei;
    }

    public void setReqImei(String reqImei) {
        this.reqImei = reqImei;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
