/*
 * Category entry with a selection flag; the id and name are read-only, while select is changed
 * through its setter.
 */
package com.jq.mz.models;

public class ShoppingMallModel {
    private boolean select;
    private String categoryIdl;
    private String categoryName;

    public String getCategoryIdl() {
        return categoryIdl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
