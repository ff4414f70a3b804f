/*
 * Holds memberId, type, mobile, openId and verificationCode, all set once through a five-String
 * constructor; arguments must follow that order exactly, because swapped values still compile.
 */
package com.jq.mz.network.models.requests;

public class GetMemberRelationRequest {
    private String memberId;
    private String type;
    private String mobile;
    private String openId;
    private String verificationCode;

    public GetMemberRelationRequest(String memberId, String type, String mobile, String openId, String verificationCode) {
        this.memberId = memberId;
        this.type = type;
        this.mobile = mobile;
        this.openId = openId;
        this.verificationCode = verificationCode;
    }
}
