/*
 * Carries one pay amount, kept as a string and read-only here.
 */
package com.jq.mz.network.models.responses;

public class CustomerServiceResponse {
    private String payAmount;

    public String getPayAmount() {
        return payAmount;
    }
}
