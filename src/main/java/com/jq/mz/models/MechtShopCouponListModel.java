/*
 * One shop coupon entry holding money, minimum, discount and type values as strings. Because it
 * implements Serializable and every field is a String, it can be written out as a whole. Most
 * getters return the raw strings. careShopCanRec() turns its flag into a boolean, and getDiscount
 * scales the discount and formats it through Tool.formatPrice.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import com.jq.mz.utils.Tool;

import java.io.Serializable;

public class MechtShopCouponListModel implements Serializable {

    private String money;
    private String couponId;
    private String couponPreferentialType;
    private String msgType;
    private String useDescription;
    private String conditionType;
    private String minimum;//最低消费
    private String discount;
    private String careShopCanRec ;

    /**
     * Returns true only when the stored flag is exactly "1"; null, empty or any other text gives
     * false. There is no plain getter for this field, so this method is the only way to read it.
     */
    public boolean careShopCanRec() {
        if(TextUtils.isEmpty(careShopCanRec)){
            return false;
        }else{
            return careShopCanRec.equals("1");
        }
    }

    public void setCareShopCanRec(String careShopCanRec) {
        this.careShopCanRec = careShopCanRec;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUseDescription() {
        return useDescription;
    }

    public void setUseDescription(String useDescription) {
        this.useDescription = useDescription;
    }

    public String getCouponPreferentialType() {
        return couponPreferentialType;
    }

    public void setCouponPreferentialType(String couponPreferentialType) {
        this.couponPreferentialType = couponPreferentialType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getDiscount() {
        // Multiplies the stored value by 10, then passes it to Tool.formatPrice with 2 as the
        // second argument; for example, "0.85" becomes 8.5 before formatting. Null or empty gives
        // 0, and non-numeric text makes Double.valueOf throw NumberFormatException.
        double temrdiscount=TextUtils.isEmpty(discount) ? 0 :Double.valueOf(discount)*10.0d;
        return Tool.formatPrice(temrdiscount,2);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
