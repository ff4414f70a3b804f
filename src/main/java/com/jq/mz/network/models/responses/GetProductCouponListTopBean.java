/*
 * Serializable product type entry, an id and a name, both read-only strings with no setters.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetProductCouponListTopBean implements Serializable {
    private String productTypeId;
    private String productTypeName;

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
