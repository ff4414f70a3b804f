/*
 * Plain mutable holder pairing a product type string with a double total money and two int counts,
 * productQuility and unUserQuility; with no declared constructor, each field stays null or zero
 * until its setter runs.
 */
package com.jq.mz.models;

public class ProductTypeModel {

	private String productType;
	private double totalMoney;
	private int productQuility;

	private int unUserQuility;

	public int getUnUserQuility() {
		return unUserQuility;
	}

	public void setUnUserQuility(int unUserQuility) {
		this.unUserQuility = unUserQuility;
	}

	public int getProductQuility() {
		return productQuility;
	}

	public void setProductQuility(int productQuility) {
		this.productQuility = productQuility;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

}
