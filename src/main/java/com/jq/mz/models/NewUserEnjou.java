package com.jq.mz.models;

/**
 * Read-only product offer with picture, name, salePrice and tagPrice strings and an int discount.
 */
public class NewUserEnjou {
    private String productPic;
    /**
     * An int while both prices are strings; nothing here computes one from the others.
     */
    private int discount;
    private String salePrice;
    private String tagPrice;
    private String productName;

    public String getProductPic() {
        return productPic;
    }

    public int getDiscount() {
        return discount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getProductName() {
        return productName;
    }
}
