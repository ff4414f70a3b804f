/*
 * Holds one purchasable SKU with its stock, several prices, pictures, id, a list of standard
 * models, discount, vip and svip strings and a spread amount. All numeric values are kept as
 * strings: the stock, salePrice, tagPrice and discount getters return "0" for null or empty
 * without changing the field, and getSpreadAmountStr is the one getter that parses, returning a
 * double. The constructor fills ten fields but leaves spreadAmountStr, activityPrice, svipContent
 * and svipSalePrice null until their setters run.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.StandardMapModle;

import java.util.List;

// spreadAmountStr: 推广费
public class SkuModel {

    /**
     * Returns 0 for null or empty text, otherwise Double.valueOf unboxed to double, so "12.5"
     * gives 12.5 while "abc" throws NumberFormatException; the getter returns a double though the
     * setter takes a String.
     */
    public double getSpreadAmountStr() {
        return TextUtils.isEmpty(spreadAmountStr) ? 0: Double.valueOf(spreadAmountStr) ;
    }

    public void setSpreadAmountStr(String spreadAmountStr) {
        this.spreadAmountStr = spreadAmountStr;
    }

    private String spreadAmountStr;
    /**
     * stock : 库存
     * salePrice : 售价
     * tagPrice :市场价
     * skuPic :sku图片
     * skuId ：skuid
     * skuPic_S :略缩图
     * standardMapList : []
     * discount ： 折扣
     * shopwnerEquityStr ： vip标签
     * shopwnerEquityAmount：vip限制金额
     * svipSalePrice：svipSalePrice
     * svipContent : svipContent
     * "activityPrice":  活动价格
     */

    private String activityPrice;
    private String svipContent;
    private String svipSalePrice;


    /**
     * Unlike the stock and price getters below, this returns the raw field, so an unset activity
     * price is null rather than "0".
     */
    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getSvipContent() {
        return svipContent;
    }

    public void setSvipContent(String svipContent) {
        this.svipContent = svipContent;
    }

    public String getSvipSalePrice() {
        return svipSalePrice;
    }

    public void setSvipSalePrice(String svipSalePrice) {
        this.svipSalePrice = svipSalePrice;
    }

    /**
     * Argument order is stock, salePrice, tagPrice, skuPic, skuId, skuPic_S, the standard list,
     * discount, then the two shopwnerEquity strings; nine arguments are Strings, so a positional
     * mix-up compiles without complaint.
     */
    public SkuModel(String stock,
                    String salePrice,
                    String tagPrice, String skuPic,
                    String skuId, String skuPic_S,
                    List<StandardMapModle> standardMapList,
                    String discount,
                    String shopwnerEquityStr,
                    String shopwnerEquityAmount) {
        this.stock = stock;
        this.salePrice = salePrice;
        this.tagPrice = tagPrice;
        this.skuPic = skuPic;
        this.skuId = skuId;
        this.skuPic_S = skuPic_S;
        this.standardMapList = standardMapList;
        this.discount = discount;
        this.shopwnerEquityStr = shopwnerEquityStr;
        this.shopwnerEquityAmount = shopwnerEquityAmount;
    }


    public String getSkuPic_S() {
        return skuPic_S;
    }

    public void setSkuPic_S(String skuPic_S) {
        this.skuPic_S = skuPic_S;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }


    /**
     * 库存
     */
    private String stock;
    /**
     * salePrice : 售价
     */
    private String salePrice;
    /**
     * tagPrice : 市场价
     */
    private String tagPrice;
    /**
     * skuPic : sku图片
     */
    private String skuPic;
    /**
     * skuId ：skuid
     */
    private String skuId;
    /**
     * skuPic_S :略缩图
     */
    private String skuPic_S;
    /**
     * discount ： 折扣
     */
    private String discount;

    /**
     * vip标签
     */
    private String shopwnerEquityStr;

    /**
     * vip限制金额
     */
    private String shopwnerEquityAmount;

    private List<StandardMapModle> standardMapList;

    /**
     * Defaults apply on read only: a null or empty stock yields "0" while the field stays as set,
     * and any non-empty text is returned unchecked.
     */
    public String getStock() {
        return TextUtils.isEmpty(stock) ? "0" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "0" : salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTagPrice() {
        return TextUtils.isEmpty(tagPrice) ? "0" : tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public List<StandardMapModle> getStandardMapList() {
        return standardMapList;
    }

    public void setStandardMapList(List<StandardMapModle> standardMapList) {
        this.standardMapList = standardMapList;
    }

    public String getDiscount() {
        return TextUtils.isEmpty(discount) ? "0" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShopwnerEquityStr() {
        return shopwnerEquityStr;
    }

    public void setShopwnerEquityStr(String shopwnerEquityStr) {
        this.shopwnerEquityStr = shopwnerEquityStr;
    }

    /**
     * Returned as stored with no "0" default, so callers parsing it must handle null themselves.
     */
    public String getShopwnerEquityAmount() {
        return shopwnerEquityAmount;
    }

    public void setShopwnerEquityAmount(String shopwnerEquityAmount) {
        this.shopwnerEquityAmount = shopwnerEquityAmount;
    }
}
