/*
 * Records one search term with the long time it was stored, is Serializable so it can be written
 * as a Java object stream, and orders entries newest first through compareTo.
 */
package com.jq.mz.models;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SearchHistoryIOModel implements Serializable,Comparable<SearchHistoryIOModel> {
    private String searchName;
    private long storeTime;

    public SearchHistoryIOModel(String searchName, long storeTime) {
        this.searchName = searchName;
        this.storeTime = storeTime;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    private long getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(long storeTime) {
        this.storeTime = storeTime;
    }

    @Override
    public int compareTo(@NonNull SearchHistoryIOModel o) {
        // Example: this stored at 200 and the other at 100 gives a difference of 100, so -1 is
        // returned and this entry sorts first; equal times give 0.
        long timeDiff = getStoreTime() - o.getStoreTime();
        if (timeDiff > 0) {
            return -1;
        } else if (timeDiff == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
