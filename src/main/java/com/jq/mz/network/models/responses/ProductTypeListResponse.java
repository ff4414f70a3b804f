/*
 * Wraps the single list indexProductTypeProductList of ShoppingMallDataMode entries. It stays null
 * until the setter runs, and the getter returns that same list.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallDataMode;

import java.util.List;

public class ProductTypeListResponse {
	private List<ShoppingMallDataMode> indexProductTypeProductList;

	public List<ShoppingMallDataMode> getIndexProductTypeProductList() {
		return indexProductTypeProductList;
	}

	public void setIndexProductTypeProductList(List<ShoppingMallDataMode> indexProductTypeProductList) {
		this.indexProductTypeProductList = indexProductTypeProductList;
	}
}
