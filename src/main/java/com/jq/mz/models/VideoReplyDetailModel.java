/*
 * Read-only reply entry holding replier and content strings.
 */
package com.jq.mz.models;

public class VideoReplyDetailModel {
    private String replier;
    private String content;

    public String getReplier() {
        return replier;
    }

    public String getContent() {
        return content;
    }
}
