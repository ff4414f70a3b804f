/*
 * Holds one comment for display: comment id, content, member picture, nickname, product property
 * description, an SVIP flag and a score. The flag and the score arrive as strings and are
 * converted to boolean and int by their getters. The nickname getter substitutes "" for a missing
 * value.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class CommentInfoListModel {

    private String commentId;
    private String content;
    private String memberPic;
    private String isSvip;
    private String memberNick;
    private String productPropDesc;
    private String productScore;

    /**
     * True only when isSvip equals "1". Null, "" and "0" all give false.
     */
    public boolean getIsSvip() {
        return !TextUtils.isEmpty(isSvip) && isSvip.equals("1");
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }
    /**
     * Has a side effect: a null or empty score is overwritten with "0" in the field, so later
     * reads see "0" instead of null. It then parses the field. "4" returns 4, null returns 0, and
     * a non-integer such as "4.5" throws NumberFormatException, which is caught and turned into 1.
     */
    public int getProductScore() {
        if (TextUtils.isEmpty(productScore)) productScore = "0";
        try {
            return Integer.valueOf(productScore);
        }catch (NumberFormatException e){
            return 1;
        }
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }


    public String getMemberNick() {
        // Null and "" both return "". Any other value is returned as stored.
        return TextUtils.isEmpty(memberNick) ? "" : memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }
}
