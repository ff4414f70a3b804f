/*
 * Holds memberId, type, productId and code, built either empty or with three values and then
 * adjusted through setters.
 */
package com.jq.mz.network.models.requests;

public class MemberAndIdRequest {
    private String memberId;
    private String type;
    private String productId;
    private String code;

    /**
     * Leaves all four fields null until setters run.
     */
    public MemberAndIdRequest() {
    }

    /**
     * code is not a parameter here and stays null unless setCode is called.
     */
    public MemberAndIdRequest(String memberId, String type, String productId) {
        this.memberId = memberId;
        this.type = type;
        this.productId = productId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
