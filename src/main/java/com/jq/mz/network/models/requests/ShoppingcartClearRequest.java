/*
 * Holds a member id and a list of cart ids to clear.
 */
package com.jq.mz.network.models.requests;

import java.util.List;

public class ShoppingcartClearRequest {

	public String memberId;

	public List<Integer> shoppingCartIdList;

	/**
	 * Stores the caller's list reference itself, so later changes to that list show here.
	 */
	public ShoppingcartClearRequest(String memberId, List<Integer> shoppingCartIdList) {
		this.memberId = memberId;
		this.shoppingCartIdList = shoppingCartIdList;
	}
}
