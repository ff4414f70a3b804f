/*
 * A rule text made of a title and content, both read-only strings.
 */
package com.jq.mz.network.models.responses;

public class GetLuckDrawRuleResponse {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
