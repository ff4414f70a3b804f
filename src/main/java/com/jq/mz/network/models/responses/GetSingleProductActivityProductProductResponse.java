/*
 * One activity product: a string id, an int type, a picture, a name, sale, tag and svip sale
 * prices, a manageSelf string and an int stock sum. type and stockSum are ints, so absent values
 * read 0. A stockSum of 0 therefore cannot be told apart from missing data.
 */
package com.jq.mz.network.models.responses;

public class GetSingleProductActivityProductProductResponse {
    private String productId;
    private int type;
    private String salePrice;
    private String productPic;
    private String productName;
    private String tagPrice;
    private String svipSalePrice;
    private String manageSelf;
    private int stockSum;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public String getManageSelf() {
        return manageSelf;
    }

    public int getStockSum() {
        return stockSum;
    }
}
