package com.jq.mz.interfaces;

/**
 * WeChat pay result event: payResult 0 is paid; fromPageType names the page that started the
 * payment.
 */
public class PayResultListener {

    public int payResult;
    private final String fromPageType;

    public PayResultListener(int payResult, String fromPageType) {
        this.payResult = payResult;
        this.fromPageType = fromPageType;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getFromPageType() {
        return fromPageType;
    }
}
