/*
 * Request body for one page of a brand team group, given the group id and the page number as
 * strings.
 */
package com.jq.mz.network.models.requests;

public class BrandGroupRequest {
    public String activityBrandGroupId;//品牌团分组的Id（比如品牌团值分为A，B，C等一级标签，其下又分男装，女装，童装等二级标签）
    public String currentPage;//当前页 ，
    public BrandGroupRequest(String activityBrandGroupId, String currentPage) {
        this.activityBrandGroupId = activityBrandGroupId;
        this.currentPage = currentPage;
    }
}
