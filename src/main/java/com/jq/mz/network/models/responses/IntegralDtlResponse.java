/*
 * One entry with a name, money and creation date, all strings, so amounts need parsing before any
 * arithmetic.
 */
package com.jq.mz.network.models.responses;

public class IntegralDtlResponse {
    private String name;
    private String money;
    private String createDate;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }
}
