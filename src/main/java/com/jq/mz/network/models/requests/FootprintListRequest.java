/*
 * Paged request for a member's browsing footprints of one type. Both constructors fix the page
 * size at 20; the second one also records a request source and the current product id.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class FootprintListRequest {
    public String memberId;

    public String reqSource;
    public String type;
    public int currentPage;
    public int pageSize;
    public String currentProductId;


    //1：商品 2：店铺3：活动专区
    public static final String FOOTPRINTLISTTYPE_GOODS = "1"; // 商品
    /**
     * Pass these constants as type; their codes match the list in the comment above.
     */
    public static final String FOOTPRINTLISTTYPE_SHOPMALL = "2"; // 店铺
    public static final String FOOTPRINTLISTTYPE_ACTIVITE = "3"; // 活动专区


    /**
     * Leaves reqSource and currentProductId null.
     */
    public FootprintListRequest(String memberId, String type, int currentPage) {
        this.memberId = memberId;
        this.type = type;
        this.currentPage = currentPage;
        this.pageSize = 20;
    }

    public FootprintListRequest(String memberId, String type, String reqSource, String currentProductId, int currentPage) {
        this.memberId = memberId;
        this.reqSource = reqSource;
        this.type = type;
        this.currentPage = currentPage;

        this.currentProductId = currentProductId;
        this.pageSize = 20;
    }

}
