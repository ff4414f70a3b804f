/*
 * Wraps one sex string, set by the only constructor.
 */
package com.jq.mz.network.models.requests;

public class SexRequest {

	public String sex;

	public SexRequest(String sex) {
		this.sex = sex;
	}
}
