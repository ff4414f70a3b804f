/*
 * Holds a like count as a raw string plus a display label, and can convert the count to an int on
 * request.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

public class VideoAttaLikeResponse {
    private String likeCountDisplayName;

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }

    public void setLikeCountDisplayName(String likeCountDisplayName) {
        this.likeCountDisplayName = likeCountDisplayName;
    }

    private String likeCount;
    /**
     * A null or empty count gives 0. Otherwise Integer.valueOf parses it, and a non-numeric value
     * throws NumberFormatException. getLikeCountNomal returns the raw string unparsed.
     */
    public int getLikeCount(){
        return TextUtils.isEmpty(likeCount)?0:Integer.valueOf(likeCount);
    }
    public String getLikeCountNomal(){
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
