/*
 * Has the same four private strings as the product management list request (member id, scene id,
 * page size and current page), each set through a setter.
 */
package com.jq.mz.network.models.requests.living;

/**
 * 获取小店商品列表
 */
public class GetShopSmallCardListRequest {

    private String memberId;
    private String liveSceneId;
    private String PageSize;
    private String currentPage;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getPageSize() {
        return PageSize;
    }

    /**
     * Assigns the capitalised PageSize field. The parameter differs only in case, so no this. is
     * needed.
     */
    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
