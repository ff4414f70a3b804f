/*
 * One comment entry: ids, content text, a SKU picture, a property description, a score string,
 * mchtReply text, a list of picture strings and a list of AppendDataListBean entries. Because it
 * implements Serializable, writing it out succeeds only if AppendDataListBean and the list
 * implementations the caller supplies are also serializable. Ids and the score are stored as
 * strings and never parsed.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.List;

public class MyCommentListBean implements Serializable{

    private String mchtReply;
    private String commentId;
    private String orderDtlId;
    private String content;
    private String skuPic;
    private String productPropDesc;
    private String productScore;
    /**
     * Both lists are null until set, and their setters store the caller's references, so callers
     * must handle a null list as well as an empty one.
     */
    private List<String> commentPics;
    private List<AppendDataListBean> appendDataList;

    public String getMchtReply() {
        return mchtReply;
    }

    public void setMchtReply(String mchtReply) {
        this.mchtReply = mchtReply;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public List<String> getCommentPics() {
        return commentPics;
    }

    public void setCommentPics(List<String> commentPics) {
        this.commentPics = commentPics;
    }

    public List<AppendDataListBean> getAppendDataList() {
        return appendDataList;
    }

    public void setAppendDataList(List<AppendDataListBean> appendDataList) {
        this.appendDataList = appendDataList;
    }

}
