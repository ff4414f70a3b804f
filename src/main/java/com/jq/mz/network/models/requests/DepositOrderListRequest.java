/*
 * Holds a page number, a member id and an int type, all fixed by the constructor with no setters
 * to change them.
 */
package com.jq.mz.network.models.requests;

public class DepositOrderListRequest {
    private int page;
    private String memberId;
    private int type;

    public DepositOrderListRequest(int page, String memberId, int type) {
        this.page = page;
        this.memberId = memberId;
        this.type = type;
    }
}
