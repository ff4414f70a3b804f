/*
 * Groups a mobile number, member id and verification code. The constructor takes memberId before
 * mobile, so callers must follow the parameter order, not the field order.
 */
package com.jq.mz.network.models.requests;

public class UpdatePhoneRequest {
    public String mobile;
    public String memberId;
    public String mobileVerificationCode;

    public UpdatePhoneRequest(String memberId, String mobile, String mobileVerificationCode) {
        this.mobile = mobile;
        this.memberId = memberId;
        this.mobileVerificationCode = mobileVerificationCode;
    }
}
