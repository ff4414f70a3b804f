/*
 * Read-only record of a comment on an ordered product: picture, name, property text, content,
 * creation date, sub-order id and comment pictures. Nothing here assigns the fields, so a missing
 * picture list reads as null, not as an empty list.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class AppendCommentResponse {
    private String skuPic;
    private String productName;
    private String content;
    private String createDate;
    private String productPropDesc;
    private String subOrderId;
    private List<String> commentPics;

    public String getSkuPic() {
        return skuPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public List<String> getCommentPics() {
        return commentPics;
    }
}
