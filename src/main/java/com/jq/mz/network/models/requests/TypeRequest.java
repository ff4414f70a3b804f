/*
 * Holds a member id and a type string, both set by the only constructor.
 */
package com.jq.mz.network.models.requests;

public class TypeRequest {

	public String memberId;

	public String type;

	public TypeRequest(String memberId, String type) {
		this.memberId = memberId;
		this.type = type;
	}
}
