/*
 * Plain mutable holder for a recommended menu's introduction, id and name, all strings; with no
 * declared constructor, each stays null until its setter runs, and the getters return whatever was
 * set, null included.
 */
package com.jq.mz.models;

public class RecommendProductMenuBean {

	private String menuIntroduction;
	private String productRecommendedMenuId;
	private String menuName;

	public String getMenuIntroduction() {
		return menuIntroduction;
	}

	public void setMenuIntroduction(String menuIntroduction) {
		this.menuIntroduction = menuIntroduction;
	}

	public String getProductRecommendedMenuId() {
		return productRecommendedMenuId;
	}

	public void setProductRecommendedMenuId(String productRecommendedMenuId) {
		this.productRecommendedMenuId = productRecommendedMenuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
}
