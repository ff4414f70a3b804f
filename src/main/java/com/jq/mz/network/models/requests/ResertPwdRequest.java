/*
 * Holds a mobile number and a password; the password is stored exactly as passed, unlike
 * SettingPasswordRequest, which runs it through Tool.getMd5.
 */
package com.jq.mz.network.models.requests;

public class ResertPwdRequest {

	public String mobile;

	public String password;

	public ResertPwdRequest(String mobile, String password) {
		this.mobile = mobile;
		this.password = password;
	}
}
