/*
 * Names the member and the id of the address to delete, both set by the constructor.
 */
package com.jq.mz.network.models.requests;

/**
 * 删除地址
 */
public class DeleteAddressRequest {

    public String memberId;

    public String id;

    public DeleteAddressRequest(String memberId, String id) {
        this.memberId = memberId;
        this.id = id;
    }

}
