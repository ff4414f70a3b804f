/*
 * Paged shop-list query by category, page and member, with an optional type.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetGoodEveryDayShopList {
    public String sourceProductTypeId;
    public String currentPage;
    public String memberId;
    public String type;

    /**
     * The three-argument form leaves type null; use the four-argument form to set it.
     */
    public GetGoodEveryDayShopList(String sourceProductTypeId, String currentPage, String memberId) {
        this.sourceProductTypeId = sourceProductTypeId;
        this.currentPage = currentPage;
        this.memberId = memberId;
    }

    public GetGoodEveryDayShopList(String sourceProductTypeId, String currentPage, String memberId, String type) {
        this.sourceProductTypeId = sourceProductTypeId;
        this.currentPage = currentPage;
        this.memberId = memberId;
        this.type = type;
    }
}
