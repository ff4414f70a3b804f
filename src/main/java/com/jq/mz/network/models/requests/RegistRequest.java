/*
 * Holds registration values as strings: account, verification code, device and app details, ip,
 * channel and imei.
 */
package com.jq.mz.network.models.requests;

public class RegistRequest {

	public String memberId;

	public String mobile;

	public String password;

	public String mobileVerificationCode;

	/**
	 * Fixed to "Android" and not a constructor argument, so each instance carries that value
	 * unless the public field is overwritten.
	 */
	public String system = "Android";

	public String mobileBrand;

	public String mobileModel;

	public String version;

	public String versionNum;

	public String regIp;

	public String deviceId;

	public String sprChnl;

	public String imei;

	/**
	 * Takes twelve strings in field order, without system; memberId comes first.
	 */
	public RegistRequest(String memberId, String mobile, String password, String mobileVerificationCode, String mobileBrand, String mobileModel, String version, String versionNum, String regIp, String deviceId, String sprChnl, String imei) {
		this.memberId = memberId;
		this.mobile = mobile;
		this.password = password;
		this.mobileVerificationCode = mobileVerificationCode;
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
