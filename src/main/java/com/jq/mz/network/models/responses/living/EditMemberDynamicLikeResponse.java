/*
 * Holds a like count and a display nickname, both stored as received with no parsing, so the
 * caller must convert the count before doing arithmetic.
 */
package com.jq.mz.network.models.responses.living;

public class EditMemberDynamicLikeResponse {
    String likeCount;//点赞数量
    String nickStr;//展示昵称

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickStr() {
        return nickStr;
    }

    public void setNickStr(String nickStr) {
        this.nickStr = nickStr;
    }
}
