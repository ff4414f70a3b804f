/*
 * Holds a product id, a picture and two prices as strings; the price getters format on every read
 * instead of storing the result.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import com.jq.mz.utils.Tool;

public class GoodsProductModel{

    // 商品id
    private String productId;

    // 标签价格
    private String tagPrice;

    // 销售价格
    private String salePrice;

    //商品图片
    private String productPic;

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getTagPrice() {
        // An empty or null tag price returns the literal "0" without going through
        // Tool.formatPrice; any other value is passed with 2, and the raw field stays unformatted.
        return TextUtils.isEmpty(tagPrice) ? "0" : Tool.formatPrice(tagPrice,2);
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "0" : Tool.formatPrice(salePrice,2);
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
