/*
 * Request body for a brand team page, with member id, page number, brand team type id and first-
 * and second-level category ids. There is no constructor, so every field starts null and is filled
 * through setters or the public fields.
 */
package com.jq.mz.network.models.requests;

/**
 * 品牌团  流程改版  获取品牌团页数据
 * 非必要度使用本字段  布局会变
 */
public class BrandTeamTypeIdResquest {
    public String memberId;
    //分页参数
    private String currentPage;
    //品牌团分组的Id（比如品牌团值分为A，B，C等一级标签，其下又分男装，女装，童装等二级标签）
    private String brandTeamTypeId;
    //品类Id,  多个用 逗号分隔
    public String productType1Id;
    //二级品类Id,  多个用 逗号分隔
    public String productType2Ids;


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getBrandTeamTypeId() {
        return brandTeamTypeId;
    }

    public void setBrandTeamTypeId(String brandTeamTypeId) {
        this.brandTeamTypeId = brandTeamTypeId;
    }

    public String getProductType1Id() {
        return productType1Id;
    }

    /**
     * Takes a comma-separated list as one string, for example "12,15"; nothing here splits or
     * trims it.
     */
    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
    }

    public String getProductType2Ids() {
        return productType2Ids;
    }

    public void setProductType2Ids(String productType2Ids) {
        this.productType2Ids = productType2Ids;
    }
}
