/*
 * Holds the member and service order ids for the refund detail request; the only constructor sets
 * both.
 */
package com.jq.mz.network.models.requests;

/**
 * 退货详情请求
 */
public class RefundInfoRequest {

	public String memberId;

	public String serviceOrderId;

	public RefundInfoRequest(String memberId, String serviceOrderId) {
		this.memberId = memberId;
		this.serviceOrderId = serviceOrderId;
	}
}
