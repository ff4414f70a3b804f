/*
 * Holds one parent category, its id and name, with the list of child category items under it; only
 * the name getter supplies a default.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.ShopMallClazzItem;

import java.util.List;

public class ShopMallClazzResponse {
    /**
     * Replaces a null or empty name with "" and stores that back into the field, so callers can
     * use the result directly without a null check.
     */
    public String getParentName() {
        if (TextUtils.isEmpty(parentName)) {
            parentName = "";
        }
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    private String parentName;

    private List<ShopMallClazzItem> categoryList;

    private String parentId;

    public List<ShopMallClazzItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ShopMallClazzItem> categoryList) {
        this.categoryList = categoryList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
