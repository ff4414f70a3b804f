/*
 * Option with content text and a contentId, both read-only, plus a selection flag that starts
 * false and changes only through setSelection.
 */
package com.jq.mz.models;

public class CancleUserModel {
    private boolean selection;
    private String content;
    private String contentId;

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
