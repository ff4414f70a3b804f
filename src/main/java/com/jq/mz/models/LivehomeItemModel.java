/*
 * Read-only entry for one live scene holding its id, cover, name, start texts, host details,
 * counts as strings, a status and a list of product pictures.
 */
package com.jq.mz.models;

import java.util.List;

public class LivehomeItemModel {
    private String id;
    private String liveSceneCover;
    /**
     * The start date and time are kept as two separate description strings, not as a timestamp.
     */
    private String beginDateDesc;
    private String beginTimeDesc;
    private String liveSceneName;
    private String playCount;
    private String nick;
    private String likeCount;
    private String pic;
    /**
     * A string; this class defines no allowed values for it.
     */
    private String liveStatus;
    /**
     * Null unless filled, since there is no default list.
     */
    private List<String> productPicList;

    public String getId() {
        return id;
    }

    public String getLiveSceneCover() {
        return liveSceneCover;
    }

    public String getBeginDateDesc() {
        return beginDateDesc;
    }

    public String getBeginTimeDesc() {
        return beginTimeDesc;
    }

    public String getLiveSceneName() {
        return liveSceneName;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getNick() {
        return nick;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPic() {
        return pic;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public List<String> getProductPicList() {
        return productPicList;
    }
}
