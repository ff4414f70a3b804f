/*
 * Carries whether an address changed and which address id, both set by the only constructor.
 */
package com.jq.mz.interfaces;

public class AddressChange {

    public AddressChange(boolean addressChange, String addressId) {
        this.addressChange = addressChange;
        this.addressId = addressId;
    }

    public boolean addressChange = false;
    public String addressId = "";
}
