package com.jq.mz.models;

/**
 * Mutable product row with pic, name, price and productId strings, each with a getter and a
 * setter.
 */
public class ProductInfoEntity {
    private String pic;
    private String name;
    /**
     * A single string, so there is no sale and tag split and no number check here.
     */
    private String price;
    private String productId;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
