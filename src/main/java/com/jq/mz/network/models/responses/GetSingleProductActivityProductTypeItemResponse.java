/*
 * Describes one product type entry in an activity's type list: a selection marker, a second-level
 * type id, a display name and the activity type id, all Strings.
 */
package com.jq.mz.network.models.responses;

public class GetSingleProductActivityProductTypeItemResponse {
    /**
     * isSelected is a String rather than a boolean, so testing it means comparing text, and a null
     * value means it was never supplied.
     */
    String isSelected;
    String productTypeIdTwo;
    String productTypeName;
    String singleProductActivityProductTypeId;

    public String getSingleProductActivityProductTypeId() {
        return singleProductActivityProductTypeId;
    }

    public void setSingleProductActivityProductTypeId(String singleProductActivityProductTypeId) {
        this.singleProductActivityProductTypeId = singleProductActivityProductTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getProductTypeIdTwo() {
        return productTypeIdTwo;
    }

    public void setProductTypeIdTwo(String productTypeIdTwo) {
        this.productTypeIdTwo = productTypeIdTwo;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
