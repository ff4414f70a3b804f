/*
 * Holds one timed product offer: id, type, name and picture, prices as strings, discount, stock,
 * and begin, end and current times as longs. Every field is read-only except currentTime, which
 * setCurrentTime can replace.
 */
package com.jq.mz.network.models.responses;

public class SingleNewExplosionResponse {
    private String productId;
    private int type;
    /**
     * The only field with a setter; beginTime and endTime have none, so only this reference time
     * can change after the object exists.
     */
    private long currentTime;
    private String productPic;
    private String productName;
    /**
     * Sale, tag and svip prices are strings, so any arithmetic on them needs parsing first.
     */
    private String salePrice;
    private String tagPrice;
    private int discount;
    private int stockSum;
    private String svipSalePrice;
    private long beginTime;
    private long endTime;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getProductPic() {
        return productPic;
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

    public int getDiscount() {
        return discount;
    }

    public int getStockSum() {
        return stockSum;
    }

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
