/*
 * One comment with its id, author picture, nickname, text, author member id and a createSubtract
 * value. All are strings with plain getters and setters.
 */
package com.jq.mz.network.models.responses.living;

public class GetReleaseDynamicComment {
    String commentId;//  评论ID
    String memberPic;//  会员头像
    String memberNick;//  会员昵称
    String comment;//  评论内容
    /**
     * Member id of the comment's author, separate from commentId, which identifies the comment
     * itself.
     */
    String commentMemberId;//  会员ID
    /**
     * No conversion happens here; the value is stored and returned exactly as it was set.
     */
    String createSubtract;

    public String getCreateSubtract() {
        return createSubtract;
    }

    public void setCreateSubtract(String createSubtract) {
        this.createSubtract = createSubtract;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentMemberId() {
        return commentMemberId;
    }

    public void setCommentMemberId(String commentMemberId) {
        this.commentMemberId = commentMemberId;
    }
}
