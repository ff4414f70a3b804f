/*
 * Holds a member id and a birthday string, both set by the only constructor; no date format is
 * checked here.
 */
package com.jq.mz.network.models.requests;

public class UpdateBirthRequest {

	public String memberId;

	public String birthday;

	public UpdateBirthRequest(String memberId, String birthday) {
		this.memberId = memberId;
		this.birthday = birthday;
	}
}
