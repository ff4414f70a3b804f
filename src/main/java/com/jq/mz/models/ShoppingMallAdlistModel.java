/*
 * Wraps a list of ShoppingMallAdlist entries. The list is null until setAdList is called, and it
 * is stored by reference.
 */
package com.jq.mz.models;

import java.util.List;

public class ShoppingMallAdlistModel {
    private List<ShoppingMallAdlist> adList;

    public List<ShoppingMallAdlist> getAdList() {
        return adList;
    }

    public void setAdList(List<ShoppingMallAdlist> adList) {
        this.adList = adList;
    }
}
