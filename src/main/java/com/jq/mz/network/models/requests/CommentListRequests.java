/*
 * Request body for a page of comments on a product, carrying a list of comment ids alongside the
 * product id and page number.
 */
package com.jq.mz.network.models.requests;

import java.util.List;

public class CommentListRequests {

    private List<String> commentIdList;
    private String productId;
    private String currentPage;

    /**
     * The parameter order (productId, currentPage, list) differs from the field order, and the
     * list is stored by reference rather than copied.
     */
    public CommentListRequests(String productId, String  currentPage, List<String> commentIdList) {
        this.commentIdList = commentIdList;
        this.productId = productId;
        this.currentPage = currentPage;
    }

    public List<String> getCommentIdList() {
        return commentIdList;
    }

    public void setCommentIdList(List<String> commentIdList) {
        this.commentIdList = commentIdList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
