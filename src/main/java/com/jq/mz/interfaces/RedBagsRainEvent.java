/*
 * Carries a status string, a countdown time and a CouponRainInfoModel as one event object, all set
 * through the constructor. The four static codes are the string values intended for the status
 * field.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CouponRainInfoModel;

/**
 * 红包雨状态信息回调
 */
public class RedBagsRainEvent {
    /**
     * These codes are Strings, so compare them with equals rather than ==.
     */
    public static String REDBAGSRAINSTATUS_UNSTART = "1001";//未开始
    public static String REDBAGSRAINSTATUS_COUNTDOWNSTART = "1002";//倒计时开始
    public static String REDBAGSRAINSTATUS_STARTING = "1003";//下雨开始
    public static String REDBAGSRAINSTATUS_STARTEND = "1004";//下雨即将自动结束
    public String redbagsRainStatus;//状态码  为了保证准确性
    public long redbagsRainUnstartCountDownTime;
    public CouponRainInfoModel couponRainInfoModel;
    /**
     * The arguments come in the order time, status, model, which differs from the order the fields
     * are declared.
     */
    public RedBagsRainEvent(long redbagsRainUnstartCountDownTime, String redbagsRainStatus, CouponRainInfoModel couponRainInfoModel) {
        this.redbagsRainUnstartCountDownTime = redbagsRainUnstartCountDownTime;
        this.redbagsRainStatus = redbagsRainStatus;
        this.couponRainInfoModel = couponRainInfoModel;
    }
}
