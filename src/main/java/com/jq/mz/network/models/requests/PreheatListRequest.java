/*
 * Holds the member id, activity time and paging values, all as strings.
 */
package com.jq.mz.network.models.requests;

/**
 * 领先星请求数据
 */
public class PreheatListRequest {

	public String memberId;

	public String currentPage;

	public String pageSize;

	public String activityTime;

	/**
	 * Arguments run memberId, activityTime, currentPage, pageSize, which differs from the field
	 * order.
	 */
	public PreheatListRequest(String memberId, String activityTime, String currentPage, String pageSize) {
		this.memberId = memberId;
		this.activityTime = activityTime;
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}
}
