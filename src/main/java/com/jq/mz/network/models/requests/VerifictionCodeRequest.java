/*
 * Pairs a mobile number with a verification code, both set by the constructor.
 */
package com.jq.mz.network.models.requests;

public class VerifictionCodeRequest {
    public String mobile;
    public String mobileVerificationCode;

    public VerifictionCodeRequest(String mobile, String mobileVerificationCode) {
        this.mobile = mobile;
        this.mobileVerificationCode = mobileVerificationCode;
    }
}
