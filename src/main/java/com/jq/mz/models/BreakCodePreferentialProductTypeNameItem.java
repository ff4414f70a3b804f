/*
 * Describes one selectable product type entry: a type id, a display name, a selection flag and a
 * position index. The fields have package access, so classes in the same package can read and
 * write them without the accessors.
 */
package com.jq.mz.models;

public class BreakCodePreferentialProductTypeNameItem {

    String productType2Id; //商品类型2
    String productTypeName; //商品类型名称
    /**
     * Defaults to false. Only the three-argument constructor or setSelect changes it.
     */
    boolean isSelect = false; //是否选中
    /**
     * Starts at -1. Neither constructor touches it, so it stays -1 until setPositon is called.
     */
    int positon = -1;
    public BreakCodePreferentialProductTypeNameItem() {
    }
    /**
     * Sets id, name and selection state. positon keeps its -1 default.
     */
    public BreakCodePreferentialProductTypeNameItem(String productType2Id, String productTypeName, boolean isSelect) {
        this.productType2Id = productType2Id;
        this.productTypeName = productTypeName;
        this.isSelect = isSelect;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public void setProductType2Id(String productType2Id) {
        this.productType2Id = productType2Id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
