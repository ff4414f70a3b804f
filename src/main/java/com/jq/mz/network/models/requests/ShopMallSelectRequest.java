/*
 * Holds the type id, search text and brand id for the mall select request. The fields are public
 * and also have getters and setters, so either access path reads and writes the same value.
 */
package com.jq.mz.network.models.requests;

/**
 * 商城选择接口
 * <p>
 * 参数
 * productTypeId
 * searchName
 * brandId
 */
public class ShopMallSelectRequest {
    public String productTypeId;//一级分类id
    public String searchName;//模糊搜索品牌和产品名字,用于首页的搜索跳转
    public String brandId;//品牌id

    /**
     * Argument order matches field order, and each argument is stored as is, including null.
     */
    public ShopMallSelectRequest(String productTypeId, String searchName, String brandId) {
        this.productTypeId = productTypeId;
        this.searchName = searchName;
        this.brandId = brandId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
