/*
 * Carries the one-click token, auth code, carrier, member id and device id for binding a phone;
 * system is "Android" unless the public field is changed.
 */
package com.jq.mz.network.models.requests;

public class OneClickBindPhoneRequest {
    public String token;
    public String authCode;
    public String carrier;
    public String memberId;
    public String deviceId;
    public String system = "Android";

    public OneClickBindPhoneRequest(String token, String authCode, String carrier, String memberId, String deviceId) {
        this.token = token;
        this.authCode = authCode;
        this.carrier = carrier;
        this.memberId = memberId;
        this.deviceId = deviceId;
    }
}
