/*
 * Serializable delivery address holding an id, recipient name and phone, and the full address
 * text. It has getters only, so nothing in the class sets the fields.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class AddressMap implements Serializable {
    private String addressId;
    private String recipientName;
    private String recipientPhone;
    private String recipientAddressFullName;

    public String getAddressId() {
        return addressId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRecipientAddressFullName() {
        return recipientAddressFullName;
    }
}
