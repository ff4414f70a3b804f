/*
 * A selectable option with an id and content; select starts as false, and within the class only
 * setSelect changes it.
 */
package com.jq.mz.network.models.responses;

public class ImpeachResponse {
    private boolean select;
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
