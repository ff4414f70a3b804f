/*
 * Request body sent after payment. It carries the member, combined order, client IP, pay id,
 * device brand and model, app version and channel, plus a preferential amount.
 */
package com.jq.mz.network.models.requests;

public class AfterPaymentRequest {
    public  String memberId;
    public  String combineOrderId;
    public  String ip;
    public  String payId;
    public  String mobileBrand;
    public  String phoneModel;
    public  String appVersion;
    public  String sprChnl;
    /***订单优惠金额*/
    public double paymentPreferentialAmount;
    public AfterPaymentRequest(String memberId, String combineOrderId, String ip, String payId,
                               String mobileBrand, String phoneModel, String appVersion, String sprChnl) {
        this.memberId = memberId;
        this.combineOrderId = combineOrderId;
        this.ip = ip;
        this.payId = payId;
        this.mobileBrand = mobileBrand;
        this.phoneModel = phoneModel;
        this.appVersion = appVersion;
        this.sprChnl = sprChnl;
        // Only the four device and channel fields are replaced with "" when null; memberId,
        // combineOrderId, ip and payId stay null if passed null. The checks read the parameters,
        // which hold the same values just assigned to the fields.
        if(mobileBrand==null){
            this.mobileBrand="";
        }
        if(phoneModel==null){
            this.phoneModel="";
        }
        if(appVersion==null){
            this.appVersion="";
        }
        if(sprChnl==null){
            this.sprChnl="";
        }
    }

    public double getPaymentPreferentialAmount() {
        return paymentPreferentialAmount;
    }

    /**
     * The constructor does not set this amount, so it is 0.0 until this setter runs.
     */
    public void setPaymentPreferentialAmount(double paymentPreferentialAmount) {
        this.paymentPreferentialAmount = paymentPreferentialAmount;
    }
}
