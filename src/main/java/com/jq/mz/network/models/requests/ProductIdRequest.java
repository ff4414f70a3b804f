/*
 * Wraps a single product id string, set once by the constructor.
 */
package com.jq.mz.network.models.requests;

public class ProductIdRequest {

	public String id;

	public ProductIdRequest(String id) {
		this.id = id;
	}
}
