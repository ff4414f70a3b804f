/*
 * Collects ten device and registration strings. They are all set by one constructor whose
 * parameter order matches the field order.
 */
package com.jq.mz.network.models.requests;

public class VisitolRequest {
    public String regClient;
    public String system;
    public String mobileBrand;
    public String mobileModel;
    public String version;
    public String versionNum;
    public String regIp;
    public String sprChnl;
    public String deviceId;
    public String imei;

    /**
     * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong
     * position. version and versionNum sit next to each other and are easy to swap.
     */
    public VisitolRequest(String regClient, String system, String mobileBrand, String mobileModel, String version, String versionNum, String regIp, String sprChnl, String deviceId,String imei) {
        this.regClient = regClient;
        this.system = system;
        this.mobileBrand = mobileBrand;
        this.mobileModel = mobileModel;
        this.version = version;
        this.versionNum = versionNum;
        this.regIp = regIp;
        this.sprChnl = sprChnl;
        this.deviceId = deviceId;
        this.imei = imei;
    }
}
