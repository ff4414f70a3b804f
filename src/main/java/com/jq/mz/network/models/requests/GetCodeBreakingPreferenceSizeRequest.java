/*
 * Query keyed by brand, source category and second-level category, all kept as Strings, and the
 * class is Serializable. It has only the default constructor, so each field stays null until its
 * setter runs.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetCodeBreakingPreferenceSizeRequest implements Serializable {
    /**
     * sourceProductTypeId		商品所属分类(内在皮肤，内在头发)
     * productType2Id		内在头发的二级分类
     * brandId	M	品牌id
     */

    String brandId;//	品牌id
    String sourceProductTypeId;//		商品所属分类(内在皮肤，内在头发)
    String productType2Id;//		内在头发的二级分类

    public String getBrandId() {
        return brandId;
    }

    /**
     * The field comment marks brand id with M, unlike the other two fields.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public void setProductType2Id(String productType2Id) {
        this.productType2Id = productType2Id;
    }
}
