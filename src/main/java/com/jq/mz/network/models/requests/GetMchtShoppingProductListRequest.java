/*
 * Holds the filter and paging state of a shop's product list. Fields can be written directly or
 * through the setters. isDefault checks whether any category, new-product, price, brand, type, sex
 * or effect filter is set; isSelectData looks only at brand, type, sex and effect; resertData
 * clears every field back to "". After resertData, isDefault returns true and isSelectData returns
 * false.
 */
package com.jq.mz.network.models.requests;

import android.text.TextUtils;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class GetMchtShoppingProductListRequest {

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getSuitSex() {
        return suitSex;
    }

    public void setSuitSex(String suitSex) {
        this.suitSex = suitSex;
    }

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getShopProductTypeId() {
        return shopProductTypeId;
    }

    public void setShopProductTypeId(String shopProductTypeId) {
        this.shopProductTypeId = shopProductTypeId;
    }

    public String getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(String newProduct) {
        this.newProduct = newProduct;
    }

    public String getMallPrice() {
        return mallPrice;
    }

    public void setMallPrice(String mallPrice) {
        this.mallPrice = mallPrice;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String mchtId;// 商户id
    public String shopProductTypeId;// 小分类分类id mcht_shop_product_type表的ID
    public String newProduct;// 新品：0 否，1是
    public String mallPrice;// 价格 1 升序，2降序
    public String currentPage;// 当前页
    public String brandId;// 品牌筛选
    public String productTypeId;// 产品所属的品类，内在皮肤（ptg489），内在头发（ptg488）
    public String suitSex;// 1:女 2:男
    public String propValId;// 功效筛选

    /**
     * 判断是否是默认状态
     * 默认状态 分类id
     * 新品：0 否，1是
     * 价格 1 升序，2降序
     * 品牌筛选
     * 产品所属
     * 性别
     * 功效筛选
     * <p>
     * 以上都为空地话 就是未曾改变过分类
     *
     * @return
     */
    public boolean isDefault() {
        // TextUtils.isEmpty treats null and "" alike, so a fresh object and a reset one both count
        // as default. mchtId and currentPage are left out of the check, so changing only the shop
        // or the page keeps the state default, while mallPrice "1" alone makes it false.
        if (TextUtils.isEmpty(shopProductTypeId) &&
                TextUtils.isEmpty(newProduct) &&
                TextUtils.isEmpty(mallPrice) &&
                TextUtils.isEmpty(brandId) &&
                TextUtils.isEmpty(productTypeId) &&
                TextUtils.isEmpty(suitSex) &&
                TextUtils.isEmpty(propValId)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets every field, including mchtId and currentPage, to "" rather than null, so a request
     * built straight after this carries no shop and no page until they are set again.
     */
    public void resertData() {
        mchtId = ""; // 商户id
        shopProductTypeId = ""; // 小分类分类id/* mcht_shop_product_type表的ID*/
        newProduct = ""; // 新品：0 否，1是
        mallPrice = ""; // 价格 1 升序，2降序
        currentPage = ""; // 当前页
        brandId = ""; // 品牌筛选
        productTypeId = ""; // 产品所属的品类，内在皮肤（ptg489），内在头发（ptg488）
        suitSex = ""; // 1:女 2:男
        propValId = "";


    }

    /**
     * Narrower than isDefault, because the price order, the new-product flag and the shop category
     * are ignored. For example, mallPrice "2" alone makes both this and isDefault return false,
     * while suitSex "1" alone makes this return true.
     */
    public boolean isSelectData() {
        if (
                TextUtils.isEmpty(brandId) &&
                        TextUtils.isEmpty(productTypeId) &&
                        TextUtils.isEmpty(suitSex) &&
                        TextUtils.isEmpty(propValId)
        ) {
            return false;
        } else {
            return true;
        }

    }
}
