/*
 * Holds login values through two constructors that fill different subsets of the seventeen fields;
 * with no setters, any field a constructor skips stays null for good.
 */
package com.jq.mz.network.models.requests;

public class LoginRequest {
    private String mobile;
    private String password;
    private String platform;
    private String manufacturer;
    private String model;
    private String longitude;
    private String latitude;
    private String cityName;
    private String deviceId;
    private String provinceName;
    private String cityId;
    private String versionCode;
    private String versionName;
    private String ip;
    private String channelName;
    private String deviceCode;
    private String verificationCode;

    /**
     * Fills mobile, password, device and location fields (longitude, latitude, cityName,
     * provinceName, cityId), while versionCode, versionName, ip, channelName, deviceCode and
     * verificationCode stay null.
     */
    public LoginRequest(String mobile, String password, String platform, String manufacturer, String model, String longitude, String latitude, String cityName, String deviceId, String provinceName, String cityId) {
        this.mobile = mobile;
        this.password = password;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityName = cityName;
        this.deviceId = deviceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
    }

    /**
     * Fills the version, ip, channel, deviceCode and verificationCode fields instead and leaves
     * all five location fields null; with twelve String parameters, argument order is checked only
     * by position.
     */
    public LoginRequest(String mobile, String password, String platform, String manufacturer, String model, String versionCode, String versionName, String ip, String deviceId, String channelName, String deviceCode, String verificationCode) {
        this.mobile = mobile;
        this.password = password;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.ip = ip;
        this.deviceId = deviceId;
        this.channelName = channelName;
        this.deviceCode = deviceCode;
        this.verificationCode = verificationCode;
    }
}
