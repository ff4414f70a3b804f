/*
 * Holds one product type id for a property lookup; the field is package-private, so code in the
 * same package can set it without the setter.
 */
package com.jq.mz.network.models.requests;

public class GetProductPropRequest {
    String singleProductActivityProductTypeId;

    public String getSingleProductActivityProductTypeId() {
        return singleProductActivityProductTypeId;
    }

    public void setSingleProductActivityProductTypeId(String singleProductActivityProductTypeId) {
        this.singleProductActivityProductTypeId = singleProductActivityProductTypeId;
    }
}
