/*
 * Carries memberId, channelCode, liveSceneId and skuFullDiscountRuleId, set together by the
 * constructor and not changeable afterwards.
 */
package com.jq.mz.network.models.requests;

public class DepositRequestModel {
    private String memberId;
    private String channelCode;
    private String liveSceneId;
    private String skuFullDiscountRuleId;

    /**
     * All four parameters are Strings, so arguments passed in the wrong order still compile.
     */
    public DepositRequestModel(String memberId, String channelCode, String liveSceneId, String skuFullDiscountRuleId) {
        this.memberId = memberId;
        this.channelCode = channelCode;
        this.liveSceneId = liveSceneId;
        this.skuFullDiscountRuleId = skuFullDiscountRuleId;
    }
}
