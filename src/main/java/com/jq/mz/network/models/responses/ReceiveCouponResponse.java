/*
 * Holds four scalar results, including a can-receive flag, plus a coupon list, each behind a
 * getter and setter. The constructor sets every value except the list.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class ReceiveCouponResponse {
    private String content;
    private boolean mark;
    private String integral;
    /**
     * Package-private, so same-package code can write it directly. It stays null until it is
     * assigned or setCouponList is called.
     */
    List<NewUserCoupon> couponList;
    private boolean isCanReceive ;//用来判断用户能否正常领取新人券

    public ReceiveCouponResponse(String content, boolean mark, String integral, boolean isCanReceive) {
        this.content = content;
        this.mark = mark;
        this.integral = integral;
        this.isCanReceive = isCanReceive;
    }

    /**
     * Getter and setter drop the field's "is" prefix differently: isCanReceive() reads it and
     * setCanReceive writes it.
     */
    public boolean isCanReceive() {
        return isCanReceive;
    }

    public void setCanReceive(boolean canReceive) {
        isCanReceive = canReceive;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public List<NewUserCoupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<NewUserCoupon> couponList) {
        this.couponList = couponList;
    }
}
