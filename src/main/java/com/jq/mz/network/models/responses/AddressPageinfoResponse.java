package com.jq.mz.network.models.responses;

import com.jq.mz.adapters.EditAddresssAdapter;

public class AddressPageinfoResponse {
    private String addressId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private EditAddresssAdapter productList;

    public String getAddressId() {
        return addressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public EditAddresssAdapter getProductList() {
        return productList;
    }

    public static class ProductListBean {
    }
}
