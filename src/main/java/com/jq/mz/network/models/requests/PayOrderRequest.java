/*
 * Carries the nine values of a pay request for a combined order, all as strings, including the
 * integral flag, the integral amount and the pay amount.
 */
package com.jq.mz.network.models.requests;

/**
 * 支付
 */
public class PayOrderRequest {

	public String memberId;

	public String combineOrderId;

	public String isUserIntegral;

	public String integral;

	public String payType;

	public String payAmount;

	public String remarks;

	public String ip;

	public String addressId;

	/**
	 * Assigns each argument to the field of the same name; there is no no-argument form, so all
	 * nine must be supplied.
	 */
	public PayOrderRequest(String memberId, String combineOrderId, String isUserIntegral, String integral, String payType, String payAmount, String remarks, String ip, String addressId) {
		this.memberId = memberId;
		this.combineOrderId = combineOrderId;
		this.isUserIntegral = isUserIntegral;
		this.integral = integral;
		this.payType = payType;
		this.payAmount = payAmount;
		this.remarks = remarks;
		this.ip = ip;
		this.addressId = addressId;
	}
}
