/*
 * Comment entry with author, content, date text, counts and a nested replyList. The like state is
 * the mutable part: liked, likeCount, likeCountDisplayName and replyList have setters, while the
 * rest are read-only. likeCount has no getter, so reads go through likeCountDisplayName.
 */
package com.jq.mz.models;

import java.util.List;

public class VideoCommentModel {
    private boolean liked;
    /**
     * The raw count and its display text are separate fields; setting one does not update the
     * other, so callers must set both together.
     */
    private String likeCount;
    private String likeCountDisplayName;
    private boolean hot;
    private List<VideoReplyDetailModel> replyList;
    private String id;
    /**
     * commentCount is an int while commentCountDisplayName is preformatted text, and nothing here
     * keeps the two in step.
     */
    private int commentCount;
    private String commentCountDisplayName;
    private String memberAvatar;
    private String memberNick;
    private String createDateDisplayName;
    private String content;

    public String getId() {
        return id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentCountDisplayName() {
        return commentCountDisplayName;
    }

    public List<VideoReplyDetailModel> getReplyList() {
        return replyList;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getCreateDateDisplayName() {
        return createDateDisplayName;
    }

    public String getContent() {
        return content;
    }

    public String getLikeCountDisplayName() {
        return likeCountDisplayName;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isHot() {
        return hot;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeCountDisplayName(String likeCountDisplayName) {
        this.likeCountDisplayName = likeCountDisplayName;
    }

    public void setReplyList(List<VideoReplyDetailModel> replyList) {
        this.replyList = replyList;
    }
}
