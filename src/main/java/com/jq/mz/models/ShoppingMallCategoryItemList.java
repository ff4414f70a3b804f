/*
 * Holds one category item's id, link type, link value, picture and name, all as plain strings with
 * no parsing or defaults. The class has only the implicit no-argument constructor, so every field
 * stays null until its setter runs. Unlike ShoppingMallAdlist, the link type is returned here as a
 * raw string, so callers that compare or parse it must handle null themselves.
 */
package com.jq.mz.models;

public class ShoppingMallCategoryItemList {
    private String categoryItemId;

    private String categoryItemLinkType;

    private String categoryItemLinkValue;

    private String categoryItemPic;

    private String categoryItemName;

    public String getCategoryItemLinkType() {
        return categoryItemLinkType;
    }

    public void setCategoryItemLinkType(String categoryItemLinkType) {
        this.categoryItemLinkType = categoryItemLinkType;
    }

    public String getCategoryItemId() {
        return categoryItemId;
    }

    public void setCategoryItemId(String categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public String getCategoryItemLinkValue() {
        return categoryItemLinkValue;
    }

    public void setCategoryItemLinkValue(String categoryItemLinkValue) {
        this.categoryItemLinkValue = categoryItemLinkValue;
    }

    public String getCategoryItemPic() {
        return categoryItemPic;
    }

    public void setCategoryItemPic(String categoryItemPic) {
        this.categoryItemPic = categoryItemPic;
    }

    public String getCategoryItemName() {
        return categoryItemName;
    }

    public void setCategoryItemName(String categoryItemName) {
        this.categoryItemName = categoryItemName;
    }
}
