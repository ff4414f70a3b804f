/*
 * A product type entry made of a name and a productTypeId, both read-only strings.
 */
package com.jq.mz.network.models.responses;

public class IntegralMallProductTypeModel {
    private String name;
    private String productTypeId;

    public String getName() {
        return name;
    }

    public String getProductTypeId() {
        return productTypeId;
    }
}
