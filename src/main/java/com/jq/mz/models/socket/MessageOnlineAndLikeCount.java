/*
 * Groups like, online and play counts, all held as strings, with a list of picture strings. Each
 * field is set and read through its own accessor, and no value is parsed or checked.
 */
package com.jq.mz.models.socket;

import java.util.List;

public class MessageOnlineAndLikeCount {

    private String likeCount;
    private String onlineCount;
    /**
     * Stays null until setPicList is called, so callers must check it before iterating.
     */
    private List<String> picList;
    private String playCount;

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }
}
