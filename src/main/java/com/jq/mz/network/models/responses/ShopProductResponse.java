/*
 * Holds a shop's product result: a response status code and message, shop identity strings, a
 * collection flag and a list of item models. Every accessor passes its field through unchanged, so
 * none supplies a default, and the status is compared as a string.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallDataMode;

import java.util.List;

public class ShopProductResponse {
    public String getRepStatus() {
        return repStatus;
    }

    public void setRepStatus(String repStatus) {
        this.repStatus = repStatus;
    }

    /**
     * Kept as a string code alongside repMsg, with no default, so a response without a status
     * leaves it null.
     */
    private String repStatus;
    /**
     * shopLogo
     */
    private String shopLogo;

    /**
     * 商城id
     */
    private String mchtId;

    /**
     * 商城名称
     */
    private String shopName;
    /**
     * 平台代码
     */
    private String mchtCode;
    /**
     * 返回的结果描述
     */
    private String repMsg;

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean isCollectuonShop;

    private List<ShoppingMallDataMode> dataList;

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMchtCode() {
        return mchtCode;
    }

    public void setMchtCode(String mchtCode) {
        this.mchtCode = mchtCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public boolean isCollectuonShop() {
        return isCollectuonShop;
    }

    public void setCollectuonShop(boolean collectuonShop) {
        isCollectuonShop = collectuonShop;
    }

    public List<ShoppingMallDataMode> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShoppingMallDataMode> dataList) {
        this.dataList = dataList;
    }
}
