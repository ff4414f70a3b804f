/*
 * Holds memberId, ruleId and ruleType, set once in the constructor, whose order puts ruleId before
 * ruleType.
 */
package com.jq.mz.network.models.requests;

public class DownLoadInformationWordRequest {
    private String memberId;
    private String ruleId;
    private String ruleType;

    public DownLoadInformationWordRequest(String memberId, String ruleId, String ruleType) {
        this.memberId = memberId;
        this.ruleId = ruleId;
        this.ruleType = ruleType;
    }
}
