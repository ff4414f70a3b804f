package com.jq.mz.network.models.requests;

public class CouponByIDResponse {

    public String memberId;//;//	是	String	无	会员id
    public String activityAreaId;// ;//	是	String	无	活动券包id

    /**
     * Argument order is memberId, then activityAreaId; neither is checked.
     */
    public CouponByIDResponse(String memberId, String activityAreaId) {
        this.activityAreaId = activityAreaId;
        this.memberId = memberId;
    }
}
