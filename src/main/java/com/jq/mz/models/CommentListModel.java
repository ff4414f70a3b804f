package com.jq.mz.models;

import java.util.List;

/**
 * Read-only comment entry with the member's picture, nick and svip flag, comment text, product
 * property text, a float score, appended data, a merchant reply and picture URLs.
 */
public class CommentListModel {
    private boolean svip;
    private String memberPic;
    private String memberNick;
    private String content;
    private String productPropDesc;
    /**
     * Kept as a float, so half scores such as 4.5 stay as given.
     */
    private float productScore;
    /**
     * Both list fields are returned as stored and are null when never set, so callers must check
     * before iterating.
     */
    private List<AppendDataListBean> appendDataList;
    private String mchtReply;
    private List<String> commentPics;

    public String getMemberPic() {
        return memberPic;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getContent() {
        return content;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public float getProductScore() {
        return productScore;
    }

    public List<AppendDataListBean> getAppendDataList() {
        return appendDataList;
    }

    public String getMchtReply() {
        return mchtReply;
    }

    public List<String> getCommentPics() {
        return commentPics;
    }

    public boolean isSvip() {
        return svip;
    }
}
