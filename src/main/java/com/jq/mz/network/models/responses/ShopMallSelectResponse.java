/*
 * Groups the filter choices of a product search: a category response, two label strings for
 * all-category and price tab, and four option models for sex, brand, season and suitable people.
 * It is built in one step by its constructor, which fills every field, and each field can later be
 * replaced through its setter. Getters return the stored objects unchanged, so any argument passed
 * as null stays null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShopmallSelectSexModel;

public class ShopMallSelectResponse {
    //productTypeMap 类型
    private ShopMallClazzResponse productTypeMap;

    //选择全部分类
    private String allCategory;

    //选择价格Tab
    private String priceSectionName;

    //适合性别
    private ShopmallSelectSexModel sexNameMap;

    //品牌
    private ShopmallSelectSexModel brandMap;

    //季节
    private ShopmallSelectSexModel seasonMap;

    //适合人群
    private ShopmallSelectSexModel productSuitPeopleNameMap;

    /**
     * Argument order differs from field order: allCategory first, then the price tab (stored as
     * priceSectionName), then the category response (stored as productTypeMap), then the sex,
     * brand, season and suitable-people models; the last four share one type, so swapping two of
     * them compiles but stores them in each other's fields.
     */
    public ShopMallSelectResponse(String allCategory, String selectedTabPrice, ShopMallClazzResponse clazzResponse,
                                  ShopmallSelectSexModel sexNameMap,
                                  ShopmallSelectSexModel brandMap,
                                  ShopmallSelectSexModel seasonMap,
                                  ShopmallSelectSexModel suitMap) {
        this.allCategory = allCategory;
        this.priceSectionName = selectedTabPrice;
        this.productTypeMap = clazzResponse;
        this.sexNameMap = sexNameMap;
        this.brandMap = brandMap;
        this.seasonMap = seasonMap;
        this.productSuitPeopleNameMap = suitMap;
    }

    public ShopMallClazzResponse getProductTypeMap() {
        return productTypeMap;
    }

    public void setProductTypeMap(ShopMallClazzResponse productTypeMap) {
        this.productTypeMap = productTypeMap;
    }

    public String getAllCategory() {
        return allCategory;
    }

    public void setAllCategory(String allCategory) {
        this.allCategory = allCategory;
    }

    public String getPriceSectionName() {
        return priceSectionName;
    }

    public void setPriceSectionName(String priceSectionName) {
        this.priceSectionName = priceSectionName;
    }

    public ShopmallSelectSexModel getSexNameMap() {
        return sexNameMap;
    }

    public void setSexNameMap(ShopmallSelectSexModel sexNameMap) {
        this.sexNameMap = sexNameMap;
    }

    public ShopmallSelectSexModel getBrandMap() {
        return brandMap;
    }

    public void setBrandMap(ShopmallSelectSexModel brandMap) {
        this.brandMap = brandMap;
    }

    public ShopmallSelectSexModel getSeasonMap() {
        return seasonMap;
    }

    public void setSeasonMap(ShopmallSelectSexModel seasonMap) {
        this.seasonMap = seasonMap;
    }

    public ShopmallSelectSexModel getProductSuitPeopleNameMap() {
        return productSuitPeopleNameMap;
    }

    public void setProductSuitPeopleNameMap(ShopmallSelectSexModel productSuitPeopleNameMap) {
        this.productSuitPeopleNameMap = productSuitPeopleNameMap;
    }
}
