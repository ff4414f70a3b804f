/*
 * Holds one search word, its only field, which can be read and replaced through the getter and
 * setter.
 */
package com.jq.mz.network.models.responses;

public class RandomHotSearchWordResponse {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
