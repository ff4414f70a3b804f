/*
 * Read-only named group holding a list of name-value entries; the list getter returns the stored
 * reference itself.
 */
package com.jq.mz.models;

import java.util.List;

public class ShopmallSelectSexModel {
    private String name;
    private List<NameAndValueMode> productList;

    public String getName() {
        return name;
    }

    public List<NameAndValueMode> getProductList() {
        return productList;
    }
}
