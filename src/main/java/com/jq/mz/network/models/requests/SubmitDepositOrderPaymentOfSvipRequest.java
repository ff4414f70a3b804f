/*
 * Holds the member, svip setting, amount and pay ids as private strings. The only constructor sets
 * them together, and getters and setters read or change them one at a time.
 */
package com.jq.mz.network.models.requests;

/**
 * 2  购买vip服务
 */
public class SubmitDepositOrderPaymentOfSvipRequest {
    private String memberId;
    private String svipSettingId;
    private String payAmount;
    private String payId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSvipSettingId() {
        return svipSettingId;
    }

    public void setSvipSettingId(String svipSettingId) {
        this.svipSettingId = svipSettingId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Declared after the accessors. Argument order matches field order, with payAmount third and
     * payId last, and there is no no-argument form.
     */
    public SubmitDepositOrderPaymentOfSvipRequest(String memberId, String svipSettingId, String payAmount, String payId) {
        this.memberId = memberId;
        this.svipSettingId = svipSettingId;
        this.payAmount = payAmount;
        this.payId = payId;
    }
}
