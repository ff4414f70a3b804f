/*
 * Holds one category entry of a list: sourceProductTypeId, sourceProductTypeName and
 * productType1Id, all text, with getters and setters and no checks.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetProductCategoryManageListResponse implements Serializable {
    /**
     * This is the same id and name pair as in GetActivityAreaCouponListTopBean, but this class
     * adds productType1Id and implements Serializable. The two are separate types and are not
     * interchangeable.
     */
    private String sourceProductTypeId;
    private String sourceProductTypeName;
    private String productType1Id;

    public String getProductType1Id() {
        return productType1Id;
    }

    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
    }

    public String getSourceProductTypeName() {
        return sourceProductTypeName;
    }

    public void setSourceProductTypeName(String sourceProductTypeName) {
        this.sourceProductTypeName = sourceProductTypeName;
    }

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }
}
