/*
 * Offers two constructors that differ only in whether ruleId is filled.
 */
package com.jq.mz.network.models.requests;

public class GetCatalogListRequest {
    private String memberId;
    private String ruleType;
    private String ruleId;

    /**
     * Here the second argument is ruleType and ruleId stays null; in the three-argument form the
     * second argument is ruleId instead.
     */
    public GetCatalogListRequest(String memberId, String ruleType) {
        this.memberId = memberId;
        this.ruleType = ruleType;
    }

    public GetCatalogListRequest(String memberId, String ruleId, String ruleType) {
        this.memberId = memberId;
        this.ruleId = ruleId;
        this.ruleType = ruleType;
    }
}
