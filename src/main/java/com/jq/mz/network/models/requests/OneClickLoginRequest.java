/*
 * Collects the one-click login token, auth code and carrier together with device, app version,
 * channel and IMEI details into one login request. The single constructor assigns all eleven
 * arguments to the matching fields and does no validation, so null values pass through unchanged.
 */
package com.jq.mz.network.models.requests;

public class OneClickLoginRequest {
    public String token;
    public String authCode;
    public String carrier;
    public String system;
    public String mobileBrand;
    public String mobileModel;
    public String version;
    public String versionNum;
    public String deviceId;
    public String sprChnl;
    public String imei;


    public OneClickLoginRequest(String token, String authCode, String carrier, String system, String mobileBrand, String mobileModel, String version, String versionNum, String deviceId, String sprChnl, String imei) {
        this.token = token;
        this.authCode = authCode;
        this.carrier = carrier;
        this.system = system;
        this.mobileBrand = mobileBrand;
        this.mobileModel = mobileModel;
        this.version = version;
        this.versionNum = versionNum;
        this.deviceId = deviceId;
        this.sprChnl = sprChnl;
        this.imei = imei;
    }
}
