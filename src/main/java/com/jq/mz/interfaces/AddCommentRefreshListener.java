/*
 * Carries a refresh flag and an optional tag; the one-argument constructor leaves the tag null.
 */
package com.jq.mz.interfaces;

public class AddCommentRefreshListener {
    public boolean isfresh = false;

    public String Tag;

    public AddCommentRefreshListener(boolean isfresh) {
        this.isfresh = isfresh;
    }

    public AddCommentRefreshListener(String tag, boolean isfresh) {
        Tag = tag;
        this.isfresh = isfresh;
    }
}
