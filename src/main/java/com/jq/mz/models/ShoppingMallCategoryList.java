/*
 * Groups a category module's id, name and type with the ShoppingMallCategoryItemList entries it
 * contains. Every field starts null through the implicit constructor, and none is given a default.
 */
package com.jq.mz.models;

import java.util.List;

public class ShoppingMallCategoryList {
    private String categoryModuleId;

    private String categoryModuleName;

    private String categoryModuleType;

    /**
     * Stored and returned by reference, so changes made through the returned list show up here.
     * Callers must null-check it before iterating, because it stays null until setCategoryItemList
     * runs.
     */
    private List<ShoppingMallCategoryItemList> categoryItemList;

    public String getCategoryModuleId() {
        return categoryModuleId;
    }

    public void setCategoryModuleId(String categoryModuleId) {
        this.categoryModuleId = categoryModuleId;
    }

    public String getCategoryModuleName() {
        return categoryModuleName;
    }

    public void setCategoryModuleName(String categoryModuleName) {
        this.categoryModuleName = categoryModuleName;
    }

    public List<ShoppingMallCategoryItemList> getCategoryItemList() {
        return categoryItemList;
    }

    public void setCategoryItemList(List<ShoppingMallCategoryItemList> categoryItemList) {
        this.categoryItemList = categoryItemList;
    }

    public String getCategoryModuleType() {
        return categoryModuleType;
    }

    public void setCategoryModuleType(String categoryModuleType) {
        this.categoryModuleType = categoryModuleType;
    }
}
