/*
 * Query for hot recommended products by product category, member and page, all kept as Strings; it
 * is Serializable, so instances can pass through Java serialization.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

/**
 * "sourceProductTypeId": "string",
 * "memberId": 1111,
 * "currentPage": "1",
 */
public class FindHotRecommendProductRequest implements Serializable {

    /**
     * sourceProductTypeId:		产品所属的品类，内在皮肤，内在头发
     * memberId：		登录用户id
     * currentPage：		当前页
     */
    String sourceProductTypeId;
    String memberId;
    String currentPage;

    /**
     * Sets all three fields at once, in the order category, member, page.
     */
    public FindHotRecommendProductRequest(String sourceProductTypeId, String memberId, String currentPage) {
        this.sourceProductTypeId = sourceProductTypeId;
        this.memberId = memberId;
        this.currentPage = currentPage;
    }

    /**
     * Leaves all fields null so callers can fill them through the setters.
     */
    public FindHotRecommendProductRequest() {

    }


    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Any String is stored unchanged; nothing checks that it is a number.
     */
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
