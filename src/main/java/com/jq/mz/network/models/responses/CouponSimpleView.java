/*
 * Coupon summary with display strings for denomination, use, limit, tag, discount and expiry, plus
 * a preferential type. Only status and expandDescription have setters. A view can therefore change
 * a coupon's status text and whether its description is expanded, while every other field stays
 * read-only.
 */
package com.jq.mz.network.models.responses;

public class CouponSimpleView {
    private String status;
    /**
     * Starts as false, so a description stays collapsed until setExpandDescription(true) is
     * called.
     */
    private boolean expandDescription;
    private String id;
    private String denomination;
    private String useDesc;
    private String couponTag;
    private String limitDesc;
    private String preferentialType;
    private String discount;
    private String expiryDesc;

    public String getId() {
        return id;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpiryDesc() {
        return expiryDesc;
    }

    public boolean isExpandDescription() {
        return expandDescription;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExpandDescription(boolean expandDescription) {
        this.expandDescription = expandDescription;
    }
}
