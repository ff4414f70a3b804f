/*
 * Collects what the membership purchase page shows in one response: status and profile text,
 * savings and monthly point figures, purchase options, a decoration block, and lists of privilege
 * pictures, ads, discounted products, welfare pictures and coupons. The outer class and its four
 * nested bean types implement Serializable. Every member is a private field with a plain getter
 * and setter, so the object only stores what it is given. Each list is null until set, and nothing
 * here fills in defaults or checks that fields agree with each other.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AdBrandListModel;

import java.io.Serializable;
import java.util.List;

public class GetPurchaseSvipPageResponse  implements Serializable{


    /**
     * isRecMonthIntegral : true
     * isSvip : 0
     * svipSettings : [{"title":"VIP黄金会员","price":"2.00","saveContent":"最高省90.00元","preferentialContent":"会员折扣","giveIntegral":0,"svipSettingId":6},{"title":"VIP黄金会员","price":"2.00","saveContent":"最高省90.00元","preferentialContent":"会员折扣","giveIntegral":0,"svipSettingId":11},{"title":"连续包月","price":"3.00","saveContent":"每月省45.00元","preferentialContent":"立赠100积分","giveIntegral":1500,"svipSettingId":16}]
     * memberSvipCoupon : 8.5折
     * saveAmont : 0
     * memberPic :
     * memberNick : 测试
     * monthIntegral : 0
     * svipExpireDateStr :
     * svipAds : []
     * svipCoupons : [{"couponId":"1","money":"1.00","describeContent":"满20减1","minimum":"20","isCanReceiveStr":"分享后可领","isCanReceive":true},{"couponId":"4","money":"5.00","describeContent":"满50减5","minimum":"50","isCanReceiveStr":"分享后可领","isCanReceive":true}]
     * decorateInfo : {"id":266,"title":"","shopId":2,"content":"{\"PageInfo\":[{\"BakgroundImage\":\"\",\"BackgroundColor\":\"#ffffff\",\"Id\":\"665bd6dc-6d40-4f4b-8c3b-5107579b63fa\"}],\"Content\":[{\"Type\":13,\"TypeName\":\"VIP广告\",\"Seq\":2,\"Set\":{}},{\"Type\":2,\"TypeName\":\"热推商品\",\"Set\":{\"BorderRadius\":8,\"ScrollDirection\":\"1\",\"ButtonColor\":\"#EE5747\",\"Seq\":2}}],\"isVersions\":1}","startDateStr":"","endDateStr":"","isCanDelete":1,"page":4}
     * expectedSavings : 最高省90.00元
     */

    private boolean isRecMonthIntegral;
    /**
     * isSvip is a String, not a boolean, so checking it means comparing text, for example against
     * the sample's 0. A null means it was never set.
     */
    private String isSvip;
    private String memberSvipCoupon;
    /**
     * saveAmont is text under that spelling in the field and both accessors, so its amount must be
     * parsed before any arithmetic.
     */
    private String saveAmont;
    private String memberPic;
    private String memberNick;
    /**
     * monthIntegral is an int that defaults to 0, so an absent value reads the same as zero
     * points.
     */
    private int monthIntegral;
    private String svipExpireDateStr;
    /**
     * expectedSavings is display text. In the sample it matches the saveContent of the first two
     * purchase options, but nothing here ties the two together.
     */
    private String expectedSavings;
    /**
     * In the sample above, the decoration block's content value is itself a JSON-encoded string
     * nested inside the outer JSON.
     */
    private ShopDecorateInfoResponse decorateInfo;
    /**
     * Purchase options reuse GetPurchaseSvipPageBuySvipModel, the same element type that
     * GetSvipBuyPageResponse holds.
     */
    private List<GetPurchaseSvipPageBuySvipModel> svipSettings;
    private List<SvipPrivilegePicBean> svipPrivilegePics;
    private List<AdBrandListModel> svipAds;
    private List<SvipProductsBean> svipProducts;
    private List<SvipWelfarePicsBean> svipWelfarePics;
    private List<SvipCouponsBean> svipCoupons;

    /**
     * The field keeps its is prefix, but the accessors are isRecMonthIntegral and
     * setRecMonthIntegral. Bean-style tools therefore see the property as recMonthIntegral. As a
     * primitive, it reads false when unset.
     */
    public boolean isRecMonthIntegral() {
        return isRecMonthIntegral;
    }

    public void setRecMonthIntegral(boolean recMonthIntegral) {
        isRecMonthIntegral = recMonthIntegral;
    }

    public String getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    public List<GetPurchaseSvipPageBuySvipModel> getSvipSettings() {
        return svipSettings;
    }

    public void setSvipSettings(List<GetPurchaseSvipPageBuySvipModel> svipSettings) {
        this.svipSettings = svipSettings;
    }

    public String getMemberSvipCoupon() {
        return memberSvipCoupon;
    }

    public void setMemberSvipCoupon(String memberSvipCoupon) {
        this.memberSvipCoupon = memberSvipCoupon;
    }

    public String getSaveAmont() {
        return saveAmont;
    }

    public void setSaveAmont(String saveAmont) {
        this.saveAmont = saveAmont;
    }

    public List<SvipPrivilegePicBean> getSvipPrivilegePics() {
        return svipPrivilegePics;
    }

    public void setSvipPrivilegePics(List<SvipPrivilegePicBean> svipPrivilegePics) {
        this.svipPrivilegePics = svipPrivilegePics;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public int getMonthIntegral() {
        return monthIntegral;
    }

    public void setMonthIntegral(int monthIntegral) {
        this.monthIntegral = monthIntegral;
    }

    public String getSvipExpireDateStr() {
        return svipExpireDateStr;
    }

    public void setSvipExpireDateStr(String svipExpireDateStr) {
        this.svipExpireDateStr = svipExpireDateStr;
    }

    public List<AdBrandListModel> getSvipAds() {
        return svipAds;
    }

    public void setSvipAds(List<AdBrandListModel> svipAds) {
        this.svipAds = svipAds;
    }

    public List<SvipProductsBean> getSvipProducts() {
        return svipProducts;
    }

    public void setSvipProducts(List<SvipProductsBean> svipProducts) {
        this.svipProducts = svipProducts;
    }

    public List<SvipWelfarePicsBean> getSvipWelfarePics() {
        return svipWelfarePics;
    }

    public void setSvipWelfarePics(List<SvipWelfarePicsBean> svipWelfarePics) {
        this.svipWelfarePics = svipWelfarePics;
    }

    public List<SvipCouponsBean> getSvipCoupons() {
        return svipCoupons;
    }

    public void setSvipCoupons(List<SvipCouponsBean> svipCoupons) {
        this.svipCoupons = svipCoupons;
    }

    public String getExpectedSavings() {
        return expectedSavings;
    }

    public void setExpectedSavings(String expectedSavings) {
        this.expectedSavings = expectedSavings;
    }

    public ShopDecorateInfoResponse getDecorateInfo() {
        return decorateInfo;
    }

    public void setDecorateInfo(ShopDecorateInfoResponse decorateInfo) {
        this.decorateInfo = decorateInfo;
    }

    /**
     * Picture entry for the privilege section, with a picture and a linkId, both Strings; the
     * sample comment shows only linkId.
     */
    public static class SvipPrivilegePicBean implements Serializable{
        /**
         * linkId : 404
         */

        private String pic;
        private String linkId;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }

    /**
     * A product shown with its regular and member prices; the id and both prices are Strings,
     * while svipDiscount is a double.
     */
    public static class SvipProductsBean implements Serializable{
        /**
         * productId : 1
         * salePrice : 10
         * svipDiscount : 0
         * svipSalePrice : 10
         * productName : 测试产品1
         */

        private String productId;
        private String salePrice;
        private String productPic;
        private String svipSalePrice;
        private String productName;
        /**
         * svipDiscount is a primitive double that defaults to 0.0 when absent. In the sample, a 0
         * sits beside equal sale and member prices, and nothing here computes svipSalePrice from
         * it.
         */
        private double svipDiscount;

        public double getSvipDiscount() {
            return svipDiscount;
        }

        public void setSvipDiscount(double svipDiscount) {
            this.svipDiscount = svipDiscount;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getSvipSalePrice() {
            return svipSalePrice;
        }

        public void setSvipSalePrice(String svipSalePrice) {
            this.svipSalePrice = svipSalePrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * Welfare picture entry: a picture plus a type kept as a String, so a type such as the
     * sample's 2 is matched as text.
     */
    public static class SvipWelfarePicsBean implements Serializable{
        /**
         * type : 2
         */

        private String pic;
        private String type;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A coupon offered on the page, with its id, threshold, value, description, and receivability
     * in both boolean and text form.
     */
    public static class SvipCouponsBean implements Serializable{
        /**
         * couponId : 1
         * money : 1.00
         * describeContent : 满20减1
         * minimum : 20
         * isCanReceiveStr : 分享后可领
         * isCanReceive : true
         */

        private String couponId;
        private String minimum;
        /**
         * money is a double while minimum stays a String, so comparing an order total with the
         * threshold needs minimum parsed first. money also carries binary floating-point rounding:
         * 0.1 + 0.2 is not exactly 0.3.
         */
        private double money;
        private String describeContent;
        /**
         * isCanReceiveStr is display text next to the isCanReceive flag; the two are set
         * separately and nothing keeps them in agreement.
         */
        private String isCanReceiveStr;
        private boolean isCanReceive;

        /**
         * The getter is named isIsCanReceive because the field already starts with is, so
         * bean-style property lookups see the property as isCanReceive.
         */
        public boolean isIsCanReceive() {
            return isCanReceive;
        }

        public void setIsCanReceive(boolean isCanReceive) {
            this.isCanReceive = isCanReceive;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getDescribeContent() {
            return describeContent;
        }

        public void setDescribeContent(String describeContent) {
            this.describeContent = describeContent;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getIsCanReceiveStr() {
            return isCanReceiveStr;
        }

        public void setIsCanReceiveStr(String isCanReceiveStr) {
            this.isCanReceiveStr = isCanReceiveStr;
        }
    }
}
