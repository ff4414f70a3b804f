/*
 * Holds the member, product, property, activity area and activity type ids for the product info
 * request.
 */
package com.jq.mz.network.models.requests;

public class ProductInfoRequest {

	public String memberId;

	public String id;

	public String propId;

	public String activityAreaId;
	/**
	 * 1=> 实时优惠 2=> 新人618 3=> 新人专享
	 */
	public String activityType;

	/**
	 * activityType is the last argument even though it is assigned first; the order of assignment
	 * has no effect.
	 */
	public ProductInfoRequest(String memberId, String id, String propId, String activityAreaId, String activityType) {
		this.activityType = activityType;
		this.memberId = memberId;
		this.id = id;
		this.propId = propId;
		this.activityAreaId = activityAreaId;
	}
}
