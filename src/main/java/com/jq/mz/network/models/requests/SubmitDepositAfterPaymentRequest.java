/*
 * Holds the member, combined deposit order and pay ids for the deposit after-payment request, with
 * package-private fields and public accessors.
 */
package com.jq.mz.network.models.requests;

/**
 * 1  提交单笔订单支付成功
 * 2  购买vip服务
 * 购买年卡请求对象
 */
public class SubmitDepositAfterPaymentRequest {

    /**
     * These empty-string initializers never survive construction, because the only constructor
     * assigns all three fields, even when an argument is null.
     */
    String memberId = "";//会员id
    String combineDepositOrderId = "";//总的押金订单id
    String payId = "";//支付方式id

    public SubmitDepositAfterPaymentRequest(String memberId, String combineDepositOrderId, String payId) {
        this.memberId = memberId;
        this.combineDepositOrderId = combineDepositOrderId;
        this.payId = payId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCombineDepositOrderId() {
        return combineDepositOrderId;
    }

    public void setCombineDepositOrderId(String combineDepositOrderId) {
        this.combineDepositOrderId = combineDepositOrderId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
