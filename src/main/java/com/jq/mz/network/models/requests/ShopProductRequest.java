/*
 * Collects eight String values through setters: ids for the shop, member, brand, class and product
 * type, plus page, type and search text; any filter left unset stays null.
 */
package com.jq.mz.network.models.requests;

public class ShopProductRequest {
    private String mchtId;
    private String memberId;
    /**
     * currentPage is a String here, so a page number is passed as text.
     */
    private String currentPage;
    private String type;
    private String brandId;
    private String classId;
    private String productTypeId;
    /**
     * searchName is stored as given; nothing here trims it or treats empty text differently from
     * null.
     */
    private String searchName;

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
