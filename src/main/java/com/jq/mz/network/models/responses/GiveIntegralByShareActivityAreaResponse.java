/*
 * Holds one message string that is stored and returned unchanged through a single getter and
 * setter pair.
 */
package com.jq.mz.network.models.responses;

public class GiveIntegralByShareActivityAreaResponse {
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
