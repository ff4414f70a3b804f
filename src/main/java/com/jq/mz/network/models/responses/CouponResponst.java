/*
 * Holds one coupon record as mostly raw strings, and several getters reshape the data as they read
 * it. The date getters parse their field as a millisecond count, format it with
 * Tool.formatSimpleDate4 and add a trailing space. getMoney formats the stored amount to two
 * decimals. getCouponInfo swaps in a fixed label when the minimum spend does not exceed the face
 * value. isDifferOneday compares expiryEndDate with currentDate, and canclick tests rang. Because
 * of this, a getter may not return what its matching setter stored.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;

public class CouponResponst {

    private String activityAreaId;
    private String activityAreaName;
    private String areaUrl;
    /**
     * Only the values "2", "3" and "4" make canclick return true; any other non-null value makes
     * it return false.
     */
    private String rang;
    private String activityId;
    private String id;
    private String name;
    private String expiryBeginDate;
    private String expiryEndDate;
    private String useDate;
    private String give;
    private String giveDate;
    /**
     * Stored raw by setMoney and read raw by getCouponInfo, but getMoney hands out a formatted
     * copy instead.
     */
    private String money;
    private String minimum;
    private String totalPage;
    private String mchtId;
    private String source;
    private String couponType;  //优惠券类型
    private String couponTypeName;
    private String preferentialInfo; //优惠类型信息
    private String describeContent;   //描述
    private String couponInfo;
    private String useDescription;
    private String couponPreferentialType;   //优惠类型
    private String discount;  //优惠折扣
    private boolean isExpandDescription;  //展开或者收起
    private String linkType;  //跳转类型
    private String linkValue;
    private String currentDate;
    /**
     * Shared by two accessor pairs, getIsCanGive/setIsCanGive and isCanGive/setCanGive, so a write
     * through either pair shows in both.
     */
    private boolean isCanGive;   //是否可以赠送
    private String recType;  //优惠券领取方式
    private String receiveType;  //是否需要领取

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public boolean getIsCanGive() {
        return isCanGive;
    }

    public void setIsCanGive(boolean canGive) {
        isCanGive = canGive;
    }

    /**
     * Both strings are parsed as longs and integer-divided by 1000 before subtracting, and the
     * result is compared with 86400, the number of seconds in a day. For example, an end of
     * 1000086400000 and a current time of 1000000000000 give 86400, so the result is true. An end
     * already before currentDate gives a negative difference and also returns true.
     */
    public boolean isDifferOneday(){
        try {
            long differ = Long.valueOf(expiryEndDate)/1000 - Long.valueOf(currentDate)/1000;

            if(differ <= 86400){
                return true;
            }else {
                return false;
            }
        }catch (Exception x){
            // Logs with an empty tag and message, so nothing in the log tells which value failed
            // to parse.
            LogUtil.E("","");
            return false;
        }
    }


    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpiryBeginDate() {
        // A null or empty value yields "" rather than formatted text. A non-empty value that is
        // not a whole number throws NumberFormatException from Long.valueOf, which is not caught
        // here.
        if(TextUtils.isEmpty(expiryBeginDate)){
            return "";
        }else {
           return  Tool.formatSimpleDate4(Long.valueOf(expiryBeginDate)) + " ";
        }

    }

    public String getExpiryEndDate() {

        if(TextUtils.isEmpty(expiryEndDate)){
            return "";
        }else {
            return Tool.formatSimpleDate4(Long.valueOf(expiryEndDate))+ " ";
        }

    }

    public String getUseDate() {

        if(TextUtils.isEmpty(useDate)){
            return "";
        }else {
           return Tool.formatSimpleDate4(Long.valueOf(useDate))+ " ";
        }

    }

    /**
     * give and giveDate have getters but no setters in this class.
     */
    public String getGive() {
        return give;
    }

    public String getGiveDate() {

        if(TextUtils.isEmpty(giveDate)){
            return "";
        }else {
           return  Tool.formatSimpleDate4(Long.valueOf(giveDate)) + " ";
        }
    }

    public String getMoney() {
        // Returns the formatted price, not the raw string, so setMoney followed by getMoney may
        // not round-trip.
        return Tool.formatPrice(money, 2);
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

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDescribeContent() {
        return describeContent;
    }

    public void setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
    }

    public String getCouponInfo() {
        // The label applies only when both fields parse. With minimum "10" and money "10", 10 - 10
        // = 0 <= 0.011, so the no-threshold label "无门槛优惠券" is returned. With minimum "100" and
        // money "10" the difference is 90, so the stored couponInfo is returned. The 0.011
        // tolerance absorbs floating-point error on two-decimal amounts.
        if (!TextUtils.isEmpty(minimum) && !TextUtils.isEmpty(money)){
            try {
                double min = Double.parseDouble(minimum);
                double mon = Double.parseDouble(money);

                if (min - mon <= 0.011){
                   return "无门槛优惠券";
                }
            }catch (Exception x){

            }
        }
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    /**
     * 是否可以点击
     */
    public boolean canclick(){
        // equals is called on rang itself, so rang must be non-null when this runs.
        if(rang.equals("2") || rang.equals("3") || rang.equals("4")){
            return true;
        }else {
            return false;
        }
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }



    public String getCouponTypename() {
        return couponTypeName;
    }

    public void setCouponTypename(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public boolean isCanGive() {
        return isCanGive;
    }

    public void setCanGive(boolean canGive) {
        isCanGive = canGive;
    }

    public boolean isExpandDescription() {
        return isExpandDescription;
    }

    public void setExpandDescription(boolean expandDescription) {
        isExpandDescription = expandDescription;
    }
}
