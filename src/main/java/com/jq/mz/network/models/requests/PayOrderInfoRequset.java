/*
 * Holds the values for a pay-order-info request: member, cart ids, amount, address, and the coupon
 * and svip selections. The first four are public fields set by the constructors. The coupon and
 * svip values are private and are reached through getters and setters. Neither argument
 * constructor sets productCouponJson, ignoredSvipIds or svipMarketingCartId, so callers must call
 * the setters for those after construction.
 */
package com.jq.mz.network.models.requests;

public class PayOrderInfoRequset {
    public String memberId;
    public String shopCardIds;
    public String payAmount;
    public String addressId;
    private String mermberPlatformCouponId;//选个优惠卷的id

    /**
     * 包含着 商品id；商品优惠卷id ；2个卷id是用"_"下划线拼接
     */
    private String productCouponJson;

    /**
     * 被忽略的sVipmarketingCartId，同时也是预选的id
     */
    private String ignoredSvipIds;

    /**
     * Set only through setSvipMarketingCartId; no constructor assigns it.
     */
    private String svipMarketingCartId;

    /**
     * Leaves every field null, for callers that fill all values through setters.
     */
    public PayOrderInfoRequset() {
    }

    /**
     * Leaves addressId null; use the five-argument form or setAddressId when an address is needed.
     */
    public PayOrderInfoRequset(String memberId, String shopCardIds, String payAmount, String mermberPlatformCouponId) {
        this.memberId = memberId;
        this.shopCardIds = shopCardIds;
        this.payAmount = payAmount;
        this.mermberPlatformCouponId = mermberPlatformCouponId;
    }

    /**
     * Same as the four-argument form plus addressId. The address id comes before the coupon id,
     * and both are Strings, so swapping the last two arguments still compiles.
     */
    public PayOrderInfoRequset(String memberId, String shopCardIds, String payAmount, String addressId, String mermberPlatformCouponId) {
        this.memberId = memberId;
        this.shopCardIds = shopCardIds;
        this.payAmount = payAmount;
        this.addressId = addressId;
        this.mermberPlatformCouponId = mermberPlatformCouponId;
    }

    /**
     * 垫付购所选的sVipmarketingCartId
     */
    public String getSvipMarketingCartId() {
        return svipMarketingCartId;
    }

    /**
     * 垫付购所选的sVipmarketingCartId
     */
    public void setSvipMarketingCartId(String svipMarketingCartId) {
        this.svipMarketingCartId = svipMarketingCartId;
    }

    /**
     * 被忽略的sVipmarketingCartId，同时也是预选的id
     */
    public String getIgnoredSvipIds() {
        return ignoredSvipIds;
    }

    /**
     * 被忽略的sVipmarketingCartId，同时也是预选的id
     */
    public void setIgnoredSvipIds(String ignoredSvipIds) {
        this.ignoredSvipIds = ignoredSvipIds;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getShopCardIds() {
        return shopCardIds;
    }

    public void setShopCardIds(String shopCardIds) {
        this.shopCardIds = shopCardIds;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getMermberPlatformCouponId() {
        return mermberPlatformCouponId;
    }

    public void setMermberPlatformCouponId(String mermberPlatformCouponId) {
        this.mermberPlatformCouponId = mermberPlatformCouponId;
    }

    /**
     * 包含着 商品id；商品优惠卷id
     */
    public String getProductCouponJson() {
        return productCouponJson;
    }

    /**
     * 包含着 商品id；商品优惠卷id
     */
    public void setProductCouponJson(String productCouponJson) {
        this.productCouponJson = productCouponJson;
    }
}
