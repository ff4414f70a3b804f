/*
 * Holds the member and service order ids for the refund progress request.
 */
package com.jq.mz.network.models.requests;

/**
 * 退货详情进度条请求
 */
public class RefundDetailLogReq {

	public String memberId;

	public String serviceOrderId;

	public RefundDetailLogReq(String memberId, String serviceOrderId) {
		this.memberId = memberId;
		this.serviceOrderId = serviceOrderId;
	}

	/**
	 * Leaves both ids null, for callers that assign the public fields directly.
	 */
	public RefundDetailLogReq() {
	}
}
