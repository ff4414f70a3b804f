/*
 * Holds the member id and new password for setting a password.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.utils.Tool;

public class SettingPasswordRequest {

	public String memberId;

	public String newPwd;

	/**
	 * newPwd holds the result of Tool.getMd5(password), not the raw text passed in.
	 */
	public SettingPasswordRequest(String memberId, String password) {
		this.memberId = memberId;
		this.newPwd = Tool.getMd5(password);
	}
}
