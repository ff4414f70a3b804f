/*
 * Selectable size option with an id, name and productType2Id. Every field can be set, and the
 * select flag marks whether the option is chosen.
 */
package com.jq.mz.models;

public class BreakCodePreferentialSizeItem {
    /**
     * False until setSelect(true) is called; nothing here resets other items, so a single choice
     * across a list must be kept by the caller.
     */
    private boolean select;
    private String id;
    private String name;
    private String productType2Id;

    public String getName() {
        return name;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType2Id(String productType2Id) {
        this.productType2Id = productType2Id;
    }
}
