/*
 * Read-only payload with an online count string and a list of picture strings, without a message
 * field.
 */
package com.jq.mz.models.socket;

import java.util.List;

public class MessageExitModel {
    private String onlineCount;
    private List<String> picList;

    public String getOnlineCount() {
        return onlineCount;
    }

    public List<String> getPicList() {
        return picList;
    }
}
