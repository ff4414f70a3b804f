/*
 * Wraps one AddressResponse in a public field set by the constructor.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.AddressResponse;

public class SelectAddress {
    public AddressResponse addressResponse;
    public SelectAddress(AddressResponse addressResponse) {
        this.addressResponse = addressResponse;
    }
}
