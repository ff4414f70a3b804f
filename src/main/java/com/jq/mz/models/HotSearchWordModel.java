/*
 * Wraps one searchName string, readable only through its getter.
 */
package com.jq.mz.models;

public class HotSearchWordModel {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }
}
