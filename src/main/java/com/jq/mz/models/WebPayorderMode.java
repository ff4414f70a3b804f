/*
 * Read-only payment order data: a success flag, payId, an order string, and appid, partnerid,
 * prepayid, packageName, noncestr, timestamp and sign. Every field is a String with no setter, so
 * callers that need timestamp as a number must parse it.
 */
package com.jq.mz.models;

public class WebPayorderMode {
    private String orderPaySuccess;
    private String payId;
    private String orderStr;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageName;
    private String noncestr;
    private String timestamp;
    /**
     * sign is carried as received; nothing here computes or checks it.
     */
    private String sign;

    public String getOrderPaySuccess() {
        return orderPaySuccess;
    }

    public String getPayId() {
        return payId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
