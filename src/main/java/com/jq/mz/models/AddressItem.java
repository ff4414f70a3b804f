/*
 * Holds a name, phone and address as public mutable fields set once by the constructor, with no
 * accessors.
 */
package com.jq.mz.models;

public class AddressItem {

    public String username;

    public String userphone;

    public String address;

    public AddressItem(String username, String userphone, String address) {
        this.username = username;
        this.userphone = userphone;
        this.address = address;
    }
}
