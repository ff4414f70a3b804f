/*
 * Carries a shop's profile: ids, name and logo, rating strings, company details, share texts,
 * representative status, settlement type, licence picture and a coupon list. Five getters replace
 * a null or empty value with a default (getMchtSettledType, getRepStatus, getHasShopStory,
 * getWuliuAvgScore and getCompanyName), and the other getters return stored values as is. The
 * class is Serializable, so instances can be written out through Java serialization as a whole.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.MechtShopCouponListModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * members changes that value and stops older serialized forms from reading back.
 */
public class MchtShopInfoResponse implements Serializable{
    private String mchtId; //商家ID
    private String mchtCode;//商家code
    private String customerServiceSoftType;
    private String shopLogo; //店铺logo
    private String shopName;//店铺名称
    /**
     * Exposed as isCollectuonShop and setCollectuonShop, and false until set.
     */
    private boolean isCollectuonShop; //是否收藏此店铺
    private String goodProductScoreCountStr; //好评分率
    /**
     * Returned raw, so this and mchtAvgScore can be null, unlike wuliuAvgScore, whose getter falls
     * back to "0".
     */
    private String productAvgScore; //宝贝与描述相符
    private String mchtAvgScore; //卖家服务态度
    private String wuliuAvgScore; //物流服务态度
    private String companyName; //公司名称
    private String companyAddress; //公司地址
    private String shopOpenDate; //开店时间
    private String mVerfiyFlag; //认证
    private String intelligenceUrl; //客服链接
    private String shopShareUrl;//店铺分享APP链接
    private String shopShareTitle;//店铺分享APP标题
    private String shopShareContent;//店铺分享APP内容
    private String shopShareLogo;//店铺分享APP图片
    private String hasShopStory; //是否有店铺故事，为空时按"0"处理
    private String repStatus;//代表人代表商家状态
    private String repMsg;//提示语
    private String mchtSettledType;//1-企业2-个人

    private String businessLicensePic;
    private String manageSelf;
    private List<MechtShopCouponListModel> shopCouponList;

    /**
     * 1-企业2-个人
     */
    public String getMchtSettledType() {
        if(TextUtils.isEmpty(mchtSettledType)){
            return "";
        }
        if("1".equals(mchtSettledType)){
            return "企业";
        }else if("2".equals(mchtSettledType)){
            return "个人";
        }
        return "";
    }

    public List<MechtShopCouponListModel> getShopCouponList() {
        return shopCouponList;
    }

    public void setShopCouponList(List<MechtShopCouponListModel> shopCouponList) {
        this.shopCouponList = shopCouponList;
    }

    public void setMchtSettledType(String mchtSettledType) {
        this.mchtSettledType = mchtSettledType;
    }

    public String getRepStatus() {
        // Null or empty becomes "", so callers can compare without a null check.
        return TextUtils.isEmpty(repStatus) ? "" : repStatus;
    }

    public void setRepStatus(String repStatus) {
        this.repStatus = repStatus;
    }

    public String getHasShopStory() {
        // Null or empty becomes "0". For example, a stored null returns "0" and a stored "1"
        // returns "1".
        return TextUtils.isEmpty(hasShopStory) ? "0" : hasShopStory;
    }

    public void setHasShopStory(String hasShopStory) {
        this.hasShopStory = hasShopStory;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public String getShopShareLogo() {
        return shopShareLogo;
    }

    public void setShopShareLogo(String shopShareLogo) {
        this.shopShareLogo = shopShareLogo;
    }

    public String getShopShareUrl() {
        return shopShareUrl;
    }

    public void setShopShareUrl(String shopShareUrl) {
        this.shopShareUrl = shopShareUrl;
    }

    public String getShopShareTitle() {
        return shopShareTitle;
    }

    public void setShopShareTitle(String shopShareTitle) {
        this.shopShareTitle = shopShareTitle;
    }

    public String getShopShareContent() {
        return shopShareContent;
    }

    public void setShopShareContent(String shopShareContent) {
        this.shopShareContent = shopShareContent;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getMchtCode() {
        return mchtCode;
    }

    public void setMchtCode(String mchtCode) {
        this.mchtCode = mchtCode;
    }

    public String getCustomerServiceSoftType() {
        return customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public boolean isCollectuonShop() {
        return isCollectuonShop;
    }

    public void setCollectuonShop(boolean collectuonShop) {
        isCollectuonShop = collectuonShop;
    }

    public String getGoodProductScoreCountStr() {
        return goodProductScoreCountStr;
    }

    public void setGoodProductScoreCountStr(String goodProductScoreCountStr) {
        this.goodProductScoreCountStr = goodProductScoreCountStr;
    }

    public String getProductAvgScore() {
        return productAvgScore;
    }

    public void setProductAvgScore(String productAvgScore) {
        this.productAvgScore = productAvgScore;
    }

    public String getMchtAvgScore() {
        return mchtAvgScore;
    }

    public void setMchtAvgScore(String mchtAvgScore) {
        this.mchtAvgScore = mchtAvgScore;
    }

    public String getWuliuAvgScore() {
        // Null or empty becomes "0", so a missing logistics score reads as zero text.
        return TextUtils.isEmpty(wuliuAvgScore)?"0":wuliuAvgScore;
    }

    public void setWuliuAvgScore(String wuliuAvgScore) {
        this.wuliuAvgScore = wuliuAvgScore;
    }

    public String getCompanyName() {
        // Null or empty becomes "", while companyAddress has no such fallback.
        return TextUtils.isEmpty(companyName)?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getShopOpenDate() {
        return shopOpenDate;
    }

    public void setShopOpenDate(String shopOpenDate) {
        this.shopOpenDate = shopOpenDate;
    }

    /**
     * Accessor names keep the field's m prefix as getmVerfiyFlag and setmVerfiyFlag.
     */
    public String getmVerfiyFlag() {
        return mVerfiyFlag;
    }

    public void setmVerfiyFlag(String mVerfiyFlag) {
        this.mVerfiyFlag = mVerfiyFlag;
    }

    public String getIntelligenceUrl() {
        return intelligenceUrl;
    }

    public void setIntelligenceUrl(String intelligenceUrl) {
        this.intelligenceUrl = intelligenceUrl;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public String getManageSelf() {
        return manageSelf;
    }

    public void setManageSelf(String manageSelf) {
        this.manageSelf = manageSelf;
    }
}
