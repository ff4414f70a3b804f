/*
 * Holds one id and name pair for a source product type, used as the element type of
 * sourceProductTypeList in GetActivityAreaCouponListResponse.
 */
package com.jq.mz.network.models.responses;

public class GetActivityAreaCouponListTopBean {
    private String sourceProductTypeId;

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }

    public String getSourceProductTypeName() {
        return sourceProductTypeName;
    }

    public void setSourceProductTypeName(String sourceProductTypeName) {
        this.sourceProductTypeName = sourceProductTypeName;
    }

    /**
     * Declared below the accessors; Java allows fields anywhere in the class body.
     */
    private String sourceProductTypeName;
}
