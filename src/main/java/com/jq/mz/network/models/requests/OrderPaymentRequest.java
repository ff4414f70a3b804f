/*
 * Gathers the values for submitting payment on a combined order: amounts, points, coupon and shop
 * card choices, address, pay details, device and channel details, and the cart activity list. The
 * long constructor fills most fields, and four more are set afterward through setters.
 * paymentPreferentialAmount is kept as text but is written and read as a double.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.ShoppincarActivity;

import java.util.List;

public class OrderPaymentRequest {


    public String couponMoney;
    public String combineOrderId;
    public String memberId;       //会员id
    public String memberNick;         //会员名称
    public String sourceClient;
    public String isUserIntegral;
    public String integral;            //积分
    public String remarks;             //订单备注
    public String payAmount;             //实付款
    public String payId;
    public String payType;

    public String ip;

    public String addressId;
    public String mermberPlatformCouponId;
    public String shopCardIds;
    public String mobileBrand;
    public String phoneModel;
    public String appVersion;
    public String sprChnl;
    public String freight;
    /**
     * Holds the caller's list reference, not a copy.
     */
    public List<ShoppincarActivity> dataList;
    /**
     * Not set by the constructor; it stays null until setPaymentPreferentialAmount runs.
     */
    public String paymentPreferentialAmount;
    /**
     * productCouponJson, ignoredSvipIds and svipMarketingCartId are also outside the constructor
     * and stay null unless set.
     */
    public String productCouponJson;
    public String ignoredSvipIds;
    public String svipMarketingCartId;

    public OrderPaymentRequest(String combineOrderId, String memberId, String memberNick, String sourceClient, String isUserIntegral, String integral, String remarks, String payAmount, String payId, String payType, String ip, String addressId, String mermberPlatformCouponId, String shopCardIds, String mobileBrand, String phoneModel, String appVersion, String sprChnl, String freight,String couponMoney,List<ShoppincarActivity> dataList) {
            // Each argument is assigned first and nulls are replaced afterward, so the plain
            // assignments cannot overwrite the substitutions.
            this.couponMoney = couponMoney;
        this.combineOrderId = combineOrderId;
        this.memberId = memberId;
        this.memberNick = memberNick;
        this.sourceClient = sourceClient;
        this.isUserIntegral = isUserIntegral;
        this.integral = integral;
        this.remarks = remarks;
        this.payAmount = payAmount;
        this.payId = payId;
        this.payType = payType;
        this.ip = ip;
        this.addressId = addressId;
        this.mermberPlatformCouponId = mermberPlatformCouponId;
        this.shopCardIds = shopCardIds;
        this.mobileBrand = mobileBrand;
        this.phoneModel = phoneModel;
        this.appVersion = appVersion;
        this.sprChnl = sprChnl;
        this.freight = freight;
        this.dataList = dataList;
        // Only these four device and channel fields have null turned into ""; any other argument,
        // e.g. a null addressId, stays null.
        if (mobileBrand == null) {
            this.mobileBrand = "";
        }
        if (phoneModel == null) {
            this.phoneModel = "";
        }
        if (appVersion == null) {
            this.appVersion = "";
        }
        if (sprChnl == null) {
            this.sprChnl = "";
        }

    }

    public double getPaymentPreferentialAmount() {
        return Double.parseDouble(paymentPreferentialAmount);
    }

    /**
     * A value of 0 or less stores "", while 12.5 stores "12.5".
     */
    public void setPaymentPreferentialAmount(double paymentPreferentialAmount) {
        if (paymentPreferentialAmount<=0){
            this.paymentPreferentialAmount = "";
        }else {
            this.paymentPreferentialAmount = String.valueOf(paymentPreferentialAmount);

        }
    }

    public String getProductCouponJson() {
        return productCouponJson;
    }

    public void setProductCouponJson(String productCouponJson) {
        this.productCouponJson = productCouponJson;
    }

    public String getIgnoredSvipIds() {
        return ignoredSvipIds;
    }

    public void setIgnoredSvipIds(String ignoredSvipIds) {
        this.ignoredSvipIds = ignoredSvipIds;
    }

    public String getSvipMarketingCartId() {
        return svipMarketingCartId;
    }

    public void setSvipMarketingCartId(String svipMarketingCartId) {
        this.svipMarketingCartId = svipMarketingCartId;
    }
}
