/*
 * Describes one product category entry with a level, name, id, parent id, a checked flag and a
 * type string. The two constructors fill different subsets, and no constructor or setter assigns
 * type, so within this class only isAllcatelog writes it.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class ShopMallClazzItem {
    private String tLevel;
    private String productTypeName;
    private boolean isCkeck;
    private String productTypeId;
    private String parentId;
    /*类型 1或空为全部分类*/
    private String type;

    public boolean isAllcatelog() {
        // A null or "" type is overwritten with "1" before the comparison, so after the first call
        // the field holds "1"; any other non-empty value returns false.
        if(TextUtils.isEmpty(type)){
            type = "1";
        }
        return type.equals("1");
    }

    public String getTLevel() {
        return tLevel;
    }

    public void setTLevel(String tLevel) {
        this.tLevel = tLevel;
    }

    public ShopMallClazzItem(String productTypeName, String parentId, boolean isCkeck) {
        this.productTypeName = productTypeName;
        this.parentId = parentId;
        this.isCkeck = isCkeck;
    }

    public ShopMallClazzItem(String tLevel, String productTypeName, String productTypeId, String parentId) {
        this.tLevel = tLevel;
        this.productTypeName = productTypeName;
        this.productTypeId = productTypeId;
        this.parentId = parentId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getProductTypeId() {
        // Returns "" for null or empty, so callers can compare or concatenate without a null
        // check.
        return TextUtils.isEmpty(productTypeId) ? "" : productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isCkeck() {
        return isCkeck;
    }

    public void setCkeck(boolean ckeck) {
        isCkeck = ckeck;
    }
}
