/*
 * Filterable, paged product-list query. The core fields come from the four-argument constructor,
 * and sort order, price bounds, size JSON, second-level category and brand are optional filters
 * set afterwards; the no-arg constructor leaves everything null. Most setters store values
 * unchanged, but setSizeJson URL-encodes its input before storing it.
 */
package com.jq.mz.network.models.requests;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetGoodEveryDayProductList {

    public String type;

    public String getSourceProductTypeId() {
        return sourceProductTypeId;
    }

    public void setSourceProductTypeId(String sourceProductTypeId) {
        this.sourceProductTypeId = sourceProductTypeId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public void setProductType2Id(String productType2Id) {
        this.productType2Id = productType2Id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(String minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public String getMaxSalePrice() {
        return maxSalePrice;
    }

    public void setMaxSalePrice(String maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    /**
     * Returns the encoded form, not the JSON that was first passed in.
     */
    public String getSizeJson() {
        return sizeJson;
    }

    /**
     * Null or empty input becomes "", so the field is not null after this call. Otherwise the JSON
     * is URL-encoded as UTF-8; for example {"a":1} becomes %7B%22a%22%3A1%7D. If encoding throws,
     * the field falls back to "" instead of keeping the raw text.
     */
    public void setSizeJson(String sizeJson) {
        if(TextUtils.isEmpty(sizeJson)){
            this.sizeJson = "";
        }else{
            try {
                this.sizeJson = URLEncoder.encode(sizeJson, "UTF-8");
            } catch (Exception e) {
                this.sizeJson = "";
            }
        }
    }

    public String currentPage;
    public String memberId;

    //排序 不必填 主要用作筛选
    public String orderType;
    /**
     * The price bounds are Strings, so nothing checks that the minimum is below the maximum.
     */
    public String minSalePrice;
    public String maxSalePrice;
    /**
     * Public, so assigning it directly skips the encoding done in setSizeJson.
     */
    public String sizeJson;
    public String productType2Id;
    public String brandId;
    public String sourceProductTypeId;

    public GetGoodEveryDayProductList(String sourceProductTypeId, String currentPage, String memberId, String type) {
        this.sourceProductTypeId = sourceProductTypeId;
        this.currentPage = currentPage;
        this.memberId = memberId;
        this.type = type;
    }

    public GetGoodEveryDayProductList() {
    }
}
