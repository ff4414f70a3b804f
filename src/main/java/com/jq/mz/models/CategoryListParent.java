/*
 * Wraps a list of MainCategoryId values. The constructor and setter store the reference they are
 * given, and the getter returns that same reference.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.MainCategoryId;

import java.util.List;

public class CategoryListParent {
    private List<MainCategoryId> categoryList;

    public CategoryListParent(List<MainCategoryId> categoryList) {
        this.categoryList = categoryList;
    }

    public List<MainCategoryId> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MainCategoryId> categoryList) {
        this.categoryList = categoryList;
    }
}
