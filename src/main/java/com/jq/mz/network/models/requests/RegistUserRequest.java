/*
 * Holds the same registration values as RegistRequest but without memberId, and the caller
 * supplies system instead of it being fixed.
 */
package com.jq.mz.network.models.requests;

public class RegistUserRequest {

	public String mobile;

	public String password;

	public String mobileVerificationCode;

	public String system;

	public String mobileBrand;

	public String mobileModel;

	public String version;

	public String versionNum;

	public String regIp;

	public String deviceId;

	public String sprChnl;

	public String imei;

	/**
	 * Takes twelve strings, with system fourth, between mobileVerificationCode and mobileBrand.
	 * Every parameter is a String, so an argument in the wrong place still compiles.
	 */
	public RegistUserRequest(String mobile, String password, String mobileVerificationCode, String system, String mobileBrand, String mobileModel, String version, String versionNum, String regIp, String deviceId, String sprChnl, String imei) {
		this.mobile = mobile;
		this.password = password;
		this.mobileVerificationCode = mobileVerificationCode;
		this.system = system;
		this.mobileBrand = mobileBrand;
		this.mobileModel = mobileModel;
		this.version = version;
		this.versionNum = versionNum;
		this.regIp = regIp;
		this.deviceId = deviceId;
		this.sprChnl = sprChnl;
		this.imei = imei;
	}
}
