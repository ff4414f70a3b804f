/*
 * Builds the remind list request from an EnumRemindType and an int page, converting both to
 * strings in the constructor.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.EnumRemindType;

/**
 * 获取提醒列表
 */
public class RemindsaleRequest {

	public String memberId;

	public String remindType;

	public String currentPage;

	public String pageSize = "10";//1\2 都是10

	public RemindsaleRequest(String memberId, EnumRemindType type, int currentPage) {
		this.memberId = memberId;
		this.remindType = getRemindType(type);
		this.currentPage = String.valueOf(currentPage);
	}

	/**
	 * Maps ActivityStartSale to "1", GoodsSale to "2", Shop to "3" and Video to "4". Any other
	 * constant keeps "1", and a null type throws NullPointerException at the switch.
	 */
	public String getRemindType(EnumRemindType type) {
		String typeStr = "1";
		switch (type) {
			case ActivityStartSale:
				typeStr = "1";
				break;
			case GoodsSale:
				typeStr = "2";
				break;
			case Shop:
				typeStr = "3";
				break;
			case Video:
				typeStr = "4";
				break;
		}
		return typeStr;
	}
}
