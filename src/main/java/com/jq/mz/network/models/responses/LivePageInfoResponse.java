/*
 * Carries the data for a live page: a list of CardProduct entries, a merchant code, a product
 * count, an online count and a live status. Every field passes through its getter and setter
 * unchanged, with no defaults or conversion applied.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CardProduct;

import java.util.List;

public class LivePageInfoResponse {
    private List<CardProduct> cardProductList;

    /**
     * 商家编码
     */
    private String mchtCode;

    /**
     * 推荐商品数量
     */
    private int productCount;

    /**
     * 在线观看人数
     */
    private String roomOnlineCount;

    /**
     * 直播状态
     */
    private String liveStatus;

    public List<CardProduct> getCardProductList() {
        return cardProductList;
    }

    public void setCardProductList(List<CardProduct> cardProductList) {
        this.cardProductList = cardProductList;
    }

    public String getMchtCode() {
        return mchtCode;
    }

    public void setMchtCode(String mchtCode) {
        this.mchtCode = mchtCode;
    }

    /**
     * A primitive int, so it reads 0 when never set and cannot be null.
     */
    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Kept as a String rather than a number, so code that does arithmetic with it must parse it
     * and handle null or non-numeric text itself.
     */
    public String getRoomOnlineCount() {
        return roomOnlineCount;
    }

    public void setRoomOnlineCount(String roomOnlineCount) {
        this.roomOnlineCount = roomOnlineCount;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }
}
