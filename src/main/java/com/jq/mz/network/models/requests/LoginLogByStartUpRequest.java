/*
 * Records member and device details in the constructor; registrationId is the only field the
 * constructor skips and the only one with a setter.
 */
package com.jq.mz.network.models.requests;

public class LoginLogByStartUpRequest {
    private String memberId;
    private String platform;
    private String manufacturer;
    private String model;
    private String versionName;
    private String versionCode;
    private String ip;
    private String deviceId;
    private String registrationId;

    /**
     * Eight String parameters in a row mean the compiler cannot catch a swapped pair such as
     * versionName and versionCode.
     */
    public LoginLogByStartUpRequest(String memberId, String platform, String manufacturer, String model, String versionName, String versionCode, String ip, String deviceId) {
        this.memberId = memberId;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.ip = ip;
        this.deviceId = deviceId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
