/*
 * Pair of itemId and itemValue, both fixed by the constructor and only read afterwards.
 */
package com.jq.mz.models;

public class ItemModel {
    private String itemId;
    private String itemValue;

    public ItemModel(String itemId, String itemValue) {
        this.itemId = itemId;
        this.itemValue = itemValue;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemValue() {
        return itemValue;
    }
}
