/*
 * Holds the sort, filter, search and paging values for the mall list query as strings. A caller
 * can start from the page-only constructor and fill filters through setters, or pass most filters
 * at once. commentSorf is in neither constructor and is set only through setCommentSorf.
 * clearCache resets every field, so the same object can be reused for a fresh query.
 */
package com.jq.mz.network.models.requests;

/**
 * 商城选择 接口
 */
public class ShoppingMallGetListRequest {
    public String saleWeightSorf;//销量排序
    public String salePriceSorf;//价格排序
    public String productTypeId;//产品一级分类id

    public String suitSex;//适合性别（1:男;2:女）
    public String suitGroup;//适合群体(1:成人; 2:儿童)
    public String season;//产品季节分类id
    public String priceMin;//价格区间查询范围小
    public String priceMax;//价格区间查询范围大

    public String brandId;//品牌id
    public String currentPage;//默认第一页

    public String searchName;//模糊搜索品牌和产品名字
    public String commentSorf;//评价少到多（高->低）（0:降序; 1:升序）


    /**
     * @param currentPage 默认第一页
     */
    public ShoppingMallGetListRequest(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * @param saleWeightSorf 降序
     * @param salePriceSorf  降序
     * @param productTypeId  产品分类id 2级的
     * @param suitSex        适合性别（1:男;2:女）
     * @param suitGroup      适合群体(1:成人; 2:儿童)
     * @param season         季节
     * @param priceMin       价格区间查询范围小
     * @param priceMax       价格区间查询范围大
     * @param brandId        品牌id
     * @param currentPage    默认第一页
     */
    public ShoppingMallGetListRequest(String saleWeightSorf, String salePriceSorf, String productTypeId, String suitSex, String suitGroup, String season, String priceMin, String priceMax, String brandId, String currentPage, String searchName) {
        this.saleWeightSorf = saleWeightSorf;
        this.salePriceSorf = salePriceSorf;
        this.productTypeId = productTypeId;
        this.suitSex = suitSex;
        this.suitGroup = suitGroup;
        this.season = season;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.brandId = brandId;
        this.currentPage = currentPage;
        this.searchName = searchName;
    }

    //评论排序（高->低）（0:降序; 1:升序）
    public String getCommentSorf() {
        return commentSorf;
    }

    public void setCommentSorf(String commentSorf) {
        this.commentSorf = commentSorf;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSaleWeightSorf() {
        return saleWeightSorf;
    }

    public void setSaleWeightSorf(String saleWeightSorf) {
        this.saleWeightSorf = saleWeightSorf;
    }

    public String getSalePriceSorf() {
        return salePriceSorf;
    }

    public void setSalePriceSorf(String salePriceSorf) {
        this.salePriceSorf = salePriceSorf;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getSuitSex() {
        return suitSex;
    }

    public void setSuitSex(String suitSex) {
        this.suitSex = suitSex;
    }

    public String getSuitGroup() {
        return suitGroup;
    }

    public void setSuitGroup(String suitGroup) {
        this.suitGroup = suitGroup;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Replaces all twelve fields with empty strings, except currentPage, which becomes "0" through
     * String.valueOf(0). After this call no field is null, whereas both constructors leave at
     * least commentSorf null.
     */
    public void clearCache() {
        // Goes through the setters rather than the fields; the effect is the same, because each
        // setter only assigns its field.
        this.setSaleWeightSorf("");
        this.setSalePriceSorf("");
        this.setProductTypeId("");
        this.setSuitSex("");
        this.setSuitGroup("");
        this.setSeason("");
        this.setPriceMax("");
        this.setPriceMin("");
        this.setBrandId("");
        this.setCurrentPage(String.valueOf(0));
        this.setSearchName("");
        this.setCommentSorf("");
    }

}
