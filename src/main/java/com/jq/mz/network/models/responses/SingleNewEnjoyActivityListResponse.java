/*
 * Holds one product in a timed activity list, with picture, name and id, two prices, a state code
 * in type, stock, discount, sales ratio, a self-operated code and three time strings. The time and
 * stock getters fill in "0" when their field is null or empty and write it back, so after such a
 * read the field holds "0"; the other getters return fields as stored. The constructor sets every
 * field except manageSelf and salesRatio, which stay null and 0.0 until their setters run.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

public class SingleNewEnjoyActivityListResponse {
    private String productPic;/*产品图片*/
    private String productName;   /*      产品名称      */
    private String productId;       /*        产品Id       */
    /**
     * Times are kept as strings; the getters default them to "0" but never parse them, so callers
     * converting to numbers must handle non-numeric text themselves.
     */
    private String currentTime;
    private String endTime;
    private String beginTime;
    private String manageSelf; /* 0 非自营 1自营 */

    public double getSalesRatio() {
        return salesRatio;
    }

    public void setSalesRatio(double salesRatio) {
        this.salesRatio = salesRatio;
    }

    private double salesRatio;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    private double discount;

    /**
     * For example, a null currentTime returns "0" and also stores "0", so only a later
     * setCurrentTime puts a real value back.
     */
    public String getCurrentTime() {
        if (TextUtils.isEmpty(currentTime)) {
            currentTime = "0";
        }
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getBeginTime() {
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = "0";
        }
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        if (TextUtils.isEmpty(endTime)) {
            endTime = "0";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Parameter names differ from fields: image goes to productPic, productOldPrice to tagPrice,
     * productNewPrice to salePrice and sellproductAmount to type, so the int passed here is the
     * state code that getType returns.
     */
    public SingleNewEnjoyActivityListResponse(String image,
                                              double productOldPrice,
                                              double productNewPrice,
                                              int sellproductAmount,
                                              String productName,
                                              String productId,
                                              String stock, double discount , String currentTime, String beginTime, String endTime) {
        this.productName = productName;
        this.productPic = image;
        this.tagPrice = productOldPrice;
        this.salePrice = productNewPrice;
        this.type = sellproductAmount;
        this.productId = productId;
        this.stock = stock;
        this.discount = discount;
        this.currentTime = currentTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(double tagPrice) {
        this.tagPrice = tagPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private  double tagPrice;       /*     产品原价              */
    private  double salePrice;     /*      产品新价              */
    private  int type;      //0 立即购买 1 即将开始 2 已抢完


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Parses the stored string with Integer.valueOf, unboxed to int; null or empty becomes "0" and
     * returns 0, while text such as "5.0" or "abc" throws NumberFormatException.
     */
    public int getStock() {
        if (TextUtils.isEmpty(stock)) {
            stock = "0";
        }
        return Integer.valueOf(stock);
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    private String stock;

    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
