/*
 * Serializable coupon entry tied to a product: int product id, coupon id, name, money, shown
 * price, picture, coupon type description and price after coupon. msgType is the one settable
 * field; the rest are read-only. productId reads 0 when not supplied, and all prices stay strings.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetProductCouponListBean implements Serializable {
    private String msgType;
    private int productId;
    private String couponId;
    private String name;
    private String money;
    private String showPrice;
    private String pic;
    private String couponTypeDesc;
    private String postCouponPrice;

    public int getProductId() {
        return productId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getCouponTypeDesc() {
        return couponTypeDesc;
    }

    public String getPostCouponPrice() {
        return postCouponPrice;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
