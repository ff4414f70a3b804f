/*
 * Card product with picture, amount and id as strings; only amount has a setter.
 */
package com.jq.mz.models;

public class CardProduct {
    private String pic;
    private String amount;
    private String id;

    public String getPic() {
        return pic;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
