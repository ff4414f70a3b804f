/*
 * Holds one appended comment: its id, content, a day value kept as a string, and a list of picture
 * strings. It implements Serializable so instances can go through Java serialization.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.List;

public class AppendDataListBean implements Serializable {


    private String appendCommentId;
    private String appendContent;
    private String appendCommentDay;
    /**
     * Java serialization writes this list object itself. Serializing the bean therefore succeeds
     * only if the List implementation assigned here is serializable.
     */
    private List<String> appendCommentPics;

    public String getAppendCommentId() {
        return appendCommentId;
    }

    public void setAppendCommentId(String appendCommentId) {
        this.appendCommentId = appendCommentId;
    }

    public String getAppendContent() {
        return appendContent;
    }

    public void setAppendContent(String appendContent) {
        this.appendContent = appendContent;
    }

    public String getAppendCommentDay() {
        return appendCommentDay;
    }

    public void setAppendCommentDay(String appendCommentDay) {
        this.appendCommentDay = appendCommentDay;
    }

    public List<String> getAppendCommentPics() {
        return appendCommentPics;
    }

    public void setAppendCommentPics(List<String> appendCommentPics) {
        this.appendCommentPics = appendCommentPics;
    }
}
