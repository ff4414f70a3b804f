/*
 * Carries a refresh flag and an optional Tag; the one-argument constructor leaves Tag null.
 */
package com.jq.mz.interfaces;

public class RefreshListener {
    public boolean isfresh;
    public String Tag;

    public RefreshListener(boolean isfresh) {
        this.isfresh = isfresh;
    }

    public RefreshListener(String tag, boolean isfresh) {
        this.isfresh = isfresh;
        Tag = tag;
    }
}
