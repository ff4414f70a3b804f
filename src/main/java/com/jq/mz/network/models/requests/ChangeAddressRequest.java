/*
 * Request body for changing the delivery address of a combined order.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.manager.UserSpreManager;

 public class ChangeAddressRequest {
    /**
     * Read from the cached login response when the object is created, so it holds the member
     * logged in at that moment. Creating the object depends on that cache, and a later login needs
     * setMemberId to update the value.
     */
    private String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();//会员ID *
    private String combineOrderId;//综合订单 Id
    private String addressId; //收货地址ID *


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
