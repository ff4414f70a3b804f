/*
 * Pairs a page id with a member id for an ad-info query. The constructor sets both, the setters
 * can replace them later, and toString shows both in quotes, with a null one as 'null'.
 */
package com.jq.mz.network.models.requests;

public class GetWeiTaoAdInfoRequest {
    String wetaoPageId;
    String memberId;

    public GetWeiTaoAdInfoRequest(String wetaoPageId, String memberId) {
        this.wetaoPageId = wetaoPageId;
        this.memberId = memberId;
    }

    public String getWetaoPageId() {
        return wetaoPageId;
    }

    public void setWetaoPageId(String wetaoPageId) {
        this.wetaoPageId = wetaoPageId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        return "GetWeiTaoAdInfoRequest{" +
                "wetaoPageId='" + wetaoPageId + '\'' +
                ", memberId='" + memberId + '\'' +
                '}';
    }
}
