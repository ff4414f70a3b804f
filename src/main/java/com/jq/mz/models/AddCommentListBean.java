/*
 * Carries one comment entry: a score, text content, an order detail id and a pics string. Three
 * constructors take progressively fewer values, and any field a constructor omits stays null until
 * its setter is called.
 */
package com.jq.mz.models;

public class AddCommentListBean {

    private String productScore;
    private String content;
    private String orderDtlId;
    /**
     * A single String, not a list. Multiple pictures would have to be packed into this one value
     * by the caller.
     */
    private String pics;

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public AddCommentListBean(String productScore, String content, String orderDtlId, String pics) {
        this.productScore = productScore;
        this.content = content;
        this.orderDtlId = orderDtlId;
        this.pics = pics;
    }

    /**
     * Leaves pics null.
     */
    public AddCommentListBean(String productScore, String content, String orderDtlId) {
        this.productScore = productScore;
        this.content = content;
        this.orderDtlId = orderDtlId;
    }

    /**
     * Takes the score and the order detail id only, so both content and pics stay null. The second
     * argument is orderDtlId, not content.
     */
    public AddCommentListBean(String productScore, String orderDtlId) {
        this.productScore = productScore;
        this.orderDtlId = orderDtlId;
    }

    /**
     * Every field stays null here.
     */
    public AddCommentListBean() {
    }
}
