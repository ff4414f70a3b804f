/*
 * Read-only view of a receiver address together with the products listed under it. The outer
 * object gives the address id, receiver name, phone and address text. Each ProductListBean gives a
 * picture, name, property text, quantity and sale price. Nothing in either class sets a field, so
 * every getter returns null until the values are filled from outside.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class AddressPageinfoResponse {
    private String addressId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private List<ProductListBean> productList;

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

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Quantity and sale price stay strings, so any arithmetic on them needs parsing by the caller
     * first.
     */
    public static class ProductListBean {
        private String skuPic;
        private String productName;
        private String productPropDesc;
        private String quantity;
        private String salePrice;

        public String getSkuPic() {
            return skuPic;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPropDesc() {
            return productPropDesc;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSalePrice() {
            return salePrice;
        }
    }
}
