/*
 * Read-only payload for entering a room: message text, online and play counts kept as strings, and
 * a list of picture strings returned as the stored reference.
 */
package com.jq.mz.models.socket;

import java.util.List;

public class MessageEnterRoomModel {
    private String message;
    private String onlineCount;
    private String playCount;
    private List<String> picList;

    public String getMessage() {
        return message;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public List<String> getPicList() {
        return picList;
    }
}
