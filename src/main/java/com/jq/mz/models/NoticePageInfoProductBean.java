package com.jq.mz.models;

/**
 * Read-only product with id, name, picture and two prices kept as strings, the element type of
 * NoticePageInfoViewListBean's product list.
 */
public class NoticePageInfoProductBean {
    private String productId;
    private String productName;
    /**
     * Prices are text, so any formatting or comparison is left to the caller.
     */
    private String salePrice;
    private String tagPrice;
    private String productPic;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getProductPic() {
        return productPic;
    }
}
