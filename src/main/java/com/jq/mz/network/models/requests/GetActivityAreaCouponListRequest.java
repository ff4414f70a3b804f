/*
 * Coupon list query for an activity area, carrying member, page and product category as Strings.
 * No constructor is declared, so callers start from the default one and fill fields through the
 * setters; a field that is never set stays null.
 */
package com.jq.mz.network.models.requests;

public class GetActivityAreaCouponListRequest {


    /**
     * memberId	1	Integer	会员id
     * currentPage	1	Integer	当前页数，每页十条
     * sourceProductTypeId	1	String	产品所属的品类，内在皮肤，内在头发
     */


    private String memberId;
    private String currentPage;
    private String sourceProductTypeId;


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

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }
}
